/*
 * Adds two things to the autocomplete text view: a gutter of line numbers to the left of the text,
 * and a tokenizer that treats a run of letters and digits as the word to complete. The gutter
 * width is fixed in the constructor. onDraw paints the numbers over the laid-out text each time it
 * draws.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import com.soltavik.ide.editor.theme.model.EditorTheme;

/**
 * Editable text with a line-number gutter. It suggests completions for the word being typed.
 */
public class EditorView extends MultiAutoCompleteTextView {
    private final Paint gutterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int gutterWidth;
    private int initLineNumber = 1;

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new WordTokenizer());
        gutterPaint.setTextSize(getTextSize() * 0.8f);
        // The gutter fits four digits at 80% of the text size; the left padding grows by that
        // width so the text starts to the right of it.
        gutterWidth = (int) gutterPaint.measureText("0000");
        setPadding(getPaddingLeft() + gutterWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public EditorTheme getEditorTheme() {
        return EditorTheme.getSelected(getContext());
    }

    /**
     * The number the gutter shows beside the first line.
     */
    public void setInitLineNumber(int number) {
        initLineNumber = number;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        // setColor also sets alpha from the colour, so the half transparency must be applied after
        // it.
        gutterPaint.setColor(getCurrentTextColor());
        gutterPaint.setAlpha(128);
        CharSequence text = getText();
        int number = initLineNumber;
        for (int line = 0; line < layout.getLineCount(); line++) {
            int start = layout.getLineStart(line);
            // A wrapped line goes on its line's number; only a line break starts a new one.
            if (line == 0 || text.charAt(start - 1) == '\n') {
                // Adding scrollX keeps the numbers at the left edge while the text scrolls
                // sideways.
                canvas.drawText(String.valueOf(number++), getScrollX() + gutterWidth / 8f,
                        getExtendedPaddingTop() + layout.getLineBaseline(line), gutterPaint);
            }
        }
    }

    /**
     * A word is a run of letters and digits.
     */
    private static class WordTokenizer implements Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            // In "x + Si" with the cursor at 6, the walk stops at 4, so the word being completed
            // is "Si".
            while (cursor > 0 && Character.isLetterOrDigit(text.charAt(cursor - 1))) {
                cursor--;
            }
            return cursor;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            while (cursor < text.length() && Character.isLetterOrDigit(text.charAt(cursor))) {
                cursor++;
            }
            return cursor;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            // Nothing is appended, so committing "Sin" for "Si" leaves "x + Sin" with no
            // separator.
            return text;
        }
    }
}
