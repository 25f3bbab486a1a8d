/*
 * Adds an EditorHighlighter, which owns the document, to EditorView, and applies the selected
 * theme's text and background colours.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.soltavik.ide.editor.EditorHighlighter;
import com.soltavik.ide.editor.theme.model.EditorTheme;

/**
 * The editor of the programming cards: its text is highlighted once its document has a mode, and
 * its colours follow the editor theme.
 */
public class CodeEditor extends EditorView {
    private final EditorHighlighter highlighter;

    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlighter = new EditorHighlighter(context, this);
        // The theme is read only here, so choosing another theme later does not recolour an editor
        // already built.
        EditorTheme theme = getEditorTheme();
        setTextColor(theme.getFgColor());
        setBackgroundColor(theme.getBgColor());
    }

    public com.jecelyin.editor.v2.a.Document getDocument() {
        return highlighter.getDocument();
    }

    public EditorHighlighter getHighlighter() {
        return highlighter;
    }
}
