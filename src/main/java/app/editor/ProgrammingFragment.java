/*
 * Hosts the programming screen: a scrolling ListEditorView of EditorViewHolder cards whose inputs
 * and results persist in a JSON file in the app's files directory. Each onResume rebuilds the list
 * from that file. When the list ends up empty, it adds a sample factorial program on the first
 * launch and one empty card after that. Each onPause writes the cards back, unless the last read
 * failed, which leaves that file untouched. The options menu adds cards, with free users stopped
 * once three exist, and opens the theme, evaluator settings and function documentation screens.
 */
package app.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.soltavik.common.purchase.InAppPurchaseActivity;
import com.soltavik.common.purchase.Premium;
import com.soltavik.common.utils.DLog;
import com.soltavik.common.utils.DialogUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.programming.EditorThemeActivity;
import com.tool.calculator.casio.fx991.es.plus.programming.ListEditorView;
import com.tool.calculator.casio.fx991.es.plus.programming.MarkdownListDocumentActivity;
import com.tool.calculator.casio.fx991.es.plus.settings.SettingsActivity;

import java.io.File;

/**
 * Display Evaluator and History
 */
public class ProgrammingFragment extends Fragment {
    private static final String TAG = "ProgrammingFragment";
    /**
     * Stored in the app's files directory and reloaded each time onResume runs.
     */
    private static final String HISTORY_FILE = "programming.json";
    private ScrollView scrollView;
    private ListEditorView editorView;
    /**
     * Set while the history file can't be read, so that saving does not write over it.
     */
    private boolean historyUnreadable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_programming, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_programming, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // editorView and scrollView stay null until this runs, and onResume and the menu actions
        // depend on them.
        editorView = view.findViewById(R.id.list_editor_view);
        scrollView = view.findViewById(R.id.scroll_view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_new: {
                // New adds a card, subject to the free-user limit in focusLastEditor.
                focusLastEditor();
                return true;
            }
            case R.id.action_change_theme: {
                // Started from the host activity, so the result goes to the activity's
                // onActivityResult rather than this fragment's.
                getActivity().startActivityForResult(new Intent(getContext(), EditorThemeActivity.class), 0);
                return true;
            }
            case R.id.action_setting: {
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                // Opens the settings screen straight at the evaluator page.
                intent.putExtra(SettingsActivity.EXTRA_PAGE, SettingsActivity.PAGE_EVALUATOR);
                getActivity().startActivityForResult(intent, 0);
                return true;
            }
            case R.id.action_document: {
                Intent intent = new Intent(getContext(), MarkdownListDocumentActivity.class);
                // Root of the documentation list. The editor's autocomplete lists the functions
                // subfolder under it.
                intent.putExtra("KEY_ASSET_PATH", "help/functions_md");
                startActivity(intent);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the file. onPause saves first, so the reload normally brings
        // back the cards as they were last shown.
        loadEditors();
        if (editorView.getAllEditors().isEmpty()) {
            // isFirstLaunch clears its flag as it reads it, so the sample can appear only once,
            // even if the user later deletes every card. The sample stores its known result,
            // 3628800 for fac(10), so it shows without being run.
            if (isFirstLaunch()) {
                editorView.addEditor(new EditorViewHolder(
                        "fac(n_) := Module({k, p}, p = 1; For(k = 1, k <= n, ++k, p *= k); p);\n" +
                                "fac(10)", "3628800"));
            } else {
                editorView.addEditor();
            }
        }
    }

    private void focusLastEditor() {
        // size() > 2 means three or more cards. For example, with three cards a free user gets the
        // premium dialog and no fourth card.
        if (editorView.getAllEditors().size() > 2) {
            //show premium dialog
            if (Premium.isFreeUser(getContext())) {
                showPremiumDialog();
                return;
            }
        }
        final EditorViewHolder editor = editorView.addEditor();
        // Scrolls to the new card, and the focus request follows after a 300 ms delay rather than
        // at once.
        scrollView.fullScroll(View.FOCUS_DOWN);
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                editor.getInputEditor().requestFocus();
            }
        }, 300);
    }

    private void showPremiumDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.premium_version)
                .setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The upgrade starts only when the host activity supports in-app purchase;
                        // otherwise the button just closes the dialog.
                        if (getActivity() instanceof InAppPurchaseActivity) {
                            ((InAppPurchaseActivity) getActivity()).clickUpgrade();
                        }
                    }
                }).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        DialogUtils.showDialog(getActivity(), builder.create());
    }

    @Override
    public void onPause() {
        // Editors are written out before super.onPause() runs, unless the history could not be read.
        saveEditors();
        super.onPause();
    }

    /**
     * @return true if this is first launch
     */
    private boolean isFirstLaunch() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The default of true makes a missing key count as a first launch. The key is then set to
        // false through apply, which writes in the background.
        boolean isFirst = prefs.getBoolean("programming_first_launcher", true);
        prefs.edit().putBoolean("programming_first_launcher", false).apply();
        return isFirst;
    }

    private void loadEditors() {
        try {
            // Clears the current cards first, so reloading on each resume does not duplicate them.
            for (EditorViewHolder viewHolder : editorView.getAllEditors()) {
                editorView.removeEditor(viewHolder);
            }
            //load history evaluator
            for (EditorViewHolder editor : getHistoryStore().load()) {
                editorView.addEditor(editor);
            }
            // The flag is cleared only after every record has been added. An exception during
            // removal, reading or adding sets it, and any cards added before the failure stay on
            // screen.
            historyUnreadable = false;
        } catch (Exception e) {
            historyUnreadable = true;
            e.printStackTrace();
        }
    }

    private void saveEditors() {
        DLog.d(TAG, "saveData() called");
        // While the flag is set, whatever cards are on screen, such as the empty fallback card
        // from onResume, are not written over the unread file.
        if (historyUnreadable) {
            return;
        }
        try {
            getHistoryStore().save(editorView.getAllEditors());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ResultJsonStore getHistoryStore() {
        // Builds a new store on each call, always on the same file, so nothing is carried between
        // load and save.
        File historyFile = new File(getContext().getFilesDir(), HISTORY_FILE);
        return new ResultJsonStore(historyFile);
    }
}
