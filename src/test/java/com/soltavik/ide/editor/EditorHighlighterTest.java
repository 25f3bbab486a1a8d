/*
 * Tests the highlighter on the real input editor of MainActivity's first card: token colours and
 * font styles from the selected theme, restyling only the edited lines, background spans and error
 * marks. styles is the theme's own array, so a test that replaces entries must put them back.
 */
package com.soltavik.ide.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.soltavik.ide.editor.text.style.ErrorSpan;
import com.soltavik.ide.editor.theme.model.SyntaxStyle;
import com.soltavik.ide.editor.view.CodeEditor;
import com.tool.calculator.casio.fx991.es.plus.MainActivity;
import com.tool.calculator.casio.fx991.es.plus.R;

import org.c.a.a.b.Token;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Highlighting and error marks on a card's input, as the programming screen creates it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorHighlighterTest {
    private CodeEditor input;
    private SyntaxStyle[] styles;

    @Before
    public void setUp() {
        // Launching the whole activity gives an input set up the way the screen sets it up.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        input = activity.findViewById(R.id.edit_input);
        styles = input.getEditorTheme().getSyntaxStyles();
    }

    /**
     * Returns the foreground span covering exactly this range, and fails if there is none; an
     * ErrorSpan also counts, as it is a ForegroundColorSpan.
     */
    private static ForegroundColorSpan spanAt(Spanned text, int start, int end) {
        for (ForegroundColorSpan span : text.getSpans(start, end, ForegroundColorSpan.class)) {
            if (text.getSpanStart(span) == start && text.getSpanEnd(span) == end) {
                return span;
            }
        }
        throw new AssertionError("no span over " + start + ".." + end);
    }

    @Test
    public void typedTextIsColouredByTokenAndAnEditRestylesOnlyItsLines() {
        // Sin is at 8..11, the comment at 15..25 and 12 at 28..30; the newline is at 30, so after
        // the append the second line's "23" is at 35..37.
        input.setText("f(x) := Sin(x) (* note *) + 12\ny = 2");
        Editable text = input.getText();
        assertEquals(styles[Token.FUNCTION].getColor(), spanAt(text, 8, 11).getForegroundColor());
        assertEquals(styles[Token.COMMENT].getColor(), spanAt(text, 15, 25).getForegroundColor());
        assertEquals(Typeface.ITALIC, text.getSpans(15, 25, StyleSpan.class)[0].getStyle());
        assertEquals(styles[Token.NUMBER].getColor(), spanAt(text, 28, 30).getForegroundColor());
        ForegroundColorSpan firstLine = spanAt(text, 8, 11);
        text.append("3");
        // The same span object must remain on the first line, which shows the append restyled only
        // the line it changed.
        assertSame(firstLine, spanAt(text, 8, 11));
        assertEquals(styles[Token.NUMBER].getColor(), spanAt(text, 35, 37).getForegroundColor());
    }

    @Test
    public void setTextStylesEveryLineTheEditorHeldBeforeAnyEdit() {
        CodeEditor editor = new CodeEditor(input.getContext(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "x = 1\ny = 2").build());
        // This editor is built directly, so its mode is set by hand before setText styles both
        // lines; "2" at 10..11 is on the second line.
        editor.getDocument().setMode("mathematica");
        editor.getHighlighter().setText(editor.getText().toString());
        assertEquals(styles[Token.NUMBER].getColor(), spanAt(editor.getText(), 10, 11).getForegroundColor());
    }

    @Test
    public void aBackgroundColourPaintsItsTokenWithOrWithoutAFontStyle() {
        SyntaxStyle comment = styles[Token.COMMENT], string = styles[Token.STRING];
        // The comment gets a background and keeps its italic style, and the string gets one with
        // no font style; both are restored in finally because the array is shared through the
        // static THEMES.
        styles[Token.COMMENT] = new SyntaxStyle(comment.getColor(), 0xFFFFF59D, comment.getFontStyle());
        styles[Token.STRING] = new SyntaxStyle(string.getColor(), 0xFFE0F7FA, null);
        try {
            input.setText("(* a *) \"b\"");
            Editable text = input.getText();
            assertEquals(0xFFFFF59D, text.getSpans(0, 7, BackgroundColorSpan.class)[0].getBackgroundColor());
            assertEquals(0xFFE0F7FA, text.getSpans(8, 11, BackgroundColorSpan.class)[0].getBackgroundColor());
        } finally {
            styles[Token.COMMENT] = comment;
            styles[Token.STRING] = string;
        }
    }

    @Test
    public void errorMarksCoverTheNonBlankPartOfEachLineOnceUntilItIsRestyled() {
        // Line one's non-blank part "foo" is at 2..5, line two is empty, and "bar" is at 9..12.
        input.setText("  foo  \n\nbar");
        Editable text = input.getText();
        input.getHighlighter().highlightLines(1, 3);
        // Marking the same lines twice must still leave one mark per non-blank line: two in all.
        input.getHighlighter().highlightLines(1, 3);
        ErrorSpan[] marks = text.getSpans(0, text.length(), ErrorSpan.class);
        assertEquals(2, marks.length);
        assertEquals(styles[7].getColor(), marks[0].getForegroundColor());
        ErrorSpan first = text.getSpans(0, 7, ErrorSpan.class)[0];
        assertEquals(2, text.getSpanStart(first));
        assertEquals(5, text.getSpanEnd(first));
        assertEquals(9, text.getSpanStart(text.getSpans(9, 12, ErrorSpan.class)[0]));
        // The insert restyles line one and removes its mark; the mark on "bar" stays.
        text.insert(2, "x");
        assertEquals(0, text.getSpans(0, 6, ErrorSpan.class).length);
        assertEquals(1, text.getSpans(0, text.length(), ErrorSpan.class).length);
    }
}
