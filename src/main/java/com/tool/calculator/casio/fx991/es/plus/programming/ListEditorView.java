/*
 * Vertical container of editor cards that keeps its holder list and its child views in the same
 * order: every add and remove updates both. Cards are inflated from item_editor, either for a new
 * holder or to rebind an existing one.
 */
package com.tool.calculator.casio.fx991.es.plus.programming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.editor.EditorViewHolder;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of editor cards, in order.
 */
public class ListEditorView extends LinearLayout {
    private final List<EditorViewHolder> editors = new ArrayList<>();

    public ListEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a blank card.
     */
    public EditorViewHolder addEditor() {
        EditorViewHolder holder = new EditorViewHolder(this, inflateCard());
        add(holder);
        return holder;
    }

    /**
     * Adds a card bound to the holder.
     */
    public void addEditor(EditorViewHolder holder) {
        // The existing holder is bound to a freshly inflated card view.
        holder.bind(this, inflateCard());
        add(holder);
    }

    public void removeEditor(EditorViewHolder holder) {
        editors.remove(holder);
        removeView(holder.getRootView());
    }

    /**
     * A copy, so the caller may remove editors while it iterates.
     */
    public List<EditorViewHolder> getAllEditors() {
        return new ArrayList<>(editors);
    }

    private View inflateCard() {
        // attachToRoot is false, so the view comes back unattached and add puts it at the end.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_editor, this, false);
    }

    private void add(EditorViewHolder holder) {
        editors.add(holder);
        addView(holder.getRootView());
    }
}
