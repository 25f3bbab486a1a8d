/*
 * Keeps syntax coloring of an EditorView in step with its text: it registers itself as the view's
 * TextWatcher, mirrors each edit into a private Document, and has SpanStyler restyle only the
 * lines the edit touched. setText instead loads whole content into the Document and styles every
 * line. The lineSpans map is shared with SpanStyler, which records per line the spans it added so
 * a later pass can remove them. lineCount caches the Document's line count after each load or
 * edit.
 */
package com.soltavik.ide.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.jecelyin.editor.v2.a.Document;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.view.EditorView;

import java.io.DataInputStream;
import java.io.InvalidObjectException;
import java.math.BigDecimal;
import java.nio.InvalidMarkException;
import java.util.ArrayList;
import java.util.HashMap;

import org.c.a.a.LineIndex;
import org.c.a.a.b.ContentFactory;

/**
 * Syntax highlighter for editor.
 */
public class EditorHighlighter implements TextWatcher {
    public InvalidMarkException markException;
    private DataInputStream inputStream;
    private UnsupportedOperationException unsupportedException;
    private final SpanStyler styler;
    private final Document document;
    /**
     * the line spans storage
     */
    private final HashMap<Integer, ArrayList<? extends CharacterStyle>> lineSpans;
    private final EditorView editorView;
    private final Context context;
    private int lineCount;
    /**
     * Last string given to setText; edits arriving through onTextChanged do not update it.
     */
    private String text;

    /**
     * Registers this object as a text watcher on the view, so every edit reaches onTextChanged,
     * and sets the view's first line number to 1.
     */
    public EditorHighlighter(Context context, EditorView editorView) {
        this.context = context;
        lineSpans = new HashMap<Integer, ArrayList<? extends CharacterStyle>>();
        styler = new SpanStyler();
        document = new Document();

        this.editorView = editorView;
        lineCount = 1;
        this.editorView.addTextChangedListener(this);
        this.editorView.setInitLineNumber(1);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Passes the view's current Editable to the Document before the edit is mirrored into
            // it.
            Editable text = editorView.getEditableText();
            document.setEditable(text);
            // Android reports a change as before chars removed and count chars inserted at start,
            // so the delete runs first and the insert lands at the same offset. E.g. typing "ab"
            // over one selected char at 5 gives before 1 and count 2: delete 1 at 5, then insert
            // s[5..7) at 5.
            if (before > 0) {
                document.delete(start, before);
            }
            if (count > 0) {
                document.insert(start, s.subSequence(start, start + count));
            }
            lineCount = document.getLines().getLineCount();
            LineIndex lines = document.getLines();
            // The affected lines run from the line holding start to the line holding the end of
            // the inserted text; a pure deletion, with count 0, gives one line.
            int startLine = lines.getLineOfOffset(start);
            int endLine = lines.getLineOfOffset(start + count);
            int startOffset = lines.getLineStart(startLine);
            int endOffset = lines.getLineEnd(endLine);
            // When document.hasMode() is false, existing spans are kept and nothing is restyled.
            if (!document.hasMode()) {
                return;
            }
            // Only foreground color spans within the affected lines' range are removed here;
            // SpanStyler clears the rest through lineSpans.
            ForegroundColorSpan[] spans = text.getSpans(startOffset, endOffset, ForegroundColorSpan.class);
            for (ForegroundColorSpan span : spans) {
                text.removeSpan(span);
            }
            EditorTheme editorTheme = editorView.getEditorTheme();
            styler.styleRange(document, editorTheme, lineSpans, text, startLine, endLine);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Apply syntax highlighting
     *
     * @param editor
     */
    private void applyHighlighting(EditorView editor) {
        EditorTheme editorTheme = editorView.getEditorTheme();
        Editable text = editor.getEditableText();
        try {
            styler.styleRange(document, editorTheme, lineSpans, text, 0, lineCount - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getText() {
        return text;
    }

    /**
     * Replaces the Document content with one built from text, refreshes lineCount, then styles
     * every line.
     */
    public void setText(String text) {
        this.text = text;
        document.setContent(ContentFactory.getInstance().createContent(text), context);
        lineCount = document.getLines().getLineCount();
        applyHighlighting(editorView);
    }

    public Document getDocument() {
        return document;
    }

    public int getLineCount() {
        return lineCount;
    }

    public InvalidObjectException getInvalidObject() {
        return null;
    }

    private BigDecimal createDecimal() {
        return null;
    }

    public void highlightLines(int startLine, int endLine) {
        EditorTheme rule = editorView.getEditorTheme();
        Editable text = editorView.getEditableText();

        try {
            styler.markErrors(document, rule, lineSpans, text, startLine - 1, endLine - 1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes startLine and endLine as given, without the 1-to-0 shift that highlightLines applies.
     */
    public void highlightRange(int startLine, int endLine) {
        EditorTheme rule = editorView.getEditorTheme();
        Editable text = editorView.getEditableText();

        try {
            styler.skipStyling(document, rule, lineSpans, text, startLine, endLine, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
