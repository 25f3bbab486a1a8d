/*
 * Feeds function names to a suggestion drop-down and gives each row two actions. A tap goes back
 * to the list as an ordinary item click. A long press reports the row's name to the
 * HelpItemListener set through setListener.
 */
package app.help.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Suggests function names. A tap on one picks it; a long press asks for its help.
 */
public class HelpAdapter extends ArrayAdapter<String> {
    /**
     * Null until setListener is called; a long press then does nothing but is still consumed.
     */
    private HelpItemListener listener;

    public HelpAdapter(Context context, int resource, List<String> names) {
        super(context, resource, names);
    }

    public void setListener(HelpItemListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    // Uses the position captured by this getView call; a recycled row gets new
                    // listeners on every call, so it never reports an old row.
                    listener.onHelpSelected(getItem(position));
                }
                return true;
            }
        });
        // A long-clickable row takes the taps too, so it hands them back to the list.
        view.setOnClickListener(new View.OnClickListener() {
            // parent must be an AdapterView or the cast fails; the id passed is ArrayAdapter's
            // item id, which is the position.
            @Override
            public void onClick(View v) {
                ((AdapterView<?>) parent).performItemClick(v, position, getItemId(position));
            }
        });
        return view;
    }

    public interface HelpItemListener {
        void onHelpSelected(String function);
    }
}
