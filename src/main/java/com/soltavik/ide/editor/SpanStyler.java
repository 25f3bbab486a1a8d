package com.soltavik.ide.editor;

import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.soltavik.common.utils.DebugLog;
import com.soltavik.ide.editor.text.style.ErrorSpan;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.theme.model.SyntaxStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.c.a.a.b.i;

/**
 * Turns document tokens into spans and records each line's spans in lineSpans, so a later pass can
 * remove exactly what it added.
 */
public class SpanStyler {
    public ThreadLocal threadLocal;
    private StringIndexOutOfBoundsException stringIndexError;
    protected Runtime runtime;
    protected ArrayIndexOutOfBoundsException indexError;

    /**
     * @param document  view model
     * @param rule      style
     * @param lineSpans the line spans storage
     * @param text      text to apply changes
     * @param startLine start line
     * @param endLine   end Line
     */
    public void styleRange(com.jecelyin.editor.v2.a.b_2 document, EditorTheme rule, HashMap<Integer, ArrayList<? extends CharacterStyle>> lineSpans, Spannable text, int startLine, int endLine) {
        // Nothing is styled when document.b() is false.
        if (!document.b()) {
            return;
        }

        SyntaxStyle[] styleTable = rule.getSyntaxStyles();

        // Both ends are inclusive. Each line gets a fresh token holder, filled by document.a.
        for (int i = startLine; i <= endLine; i++) {
            org.c.a.a.b.a_2 syh = new org.c.a.a.b.a_2();
            document.a(i, syh);//start style highlighting
            i elem = syh.a();

            ArrayList<com.jecelyin.editor.v2.a.a_2> highlightings = new ArrayList<>();
            collectStyles(styleTable, document, i, elem, highlightings);
            applySpans(text, i, highlightings, lineSpans);
        }
    }

    public void skipStyling(com.jecelyin.editor.v2.a.b_2 document, EditorTheme rule, HashMap<Integer, ArrayList<? extends CharacterStyle>> lineSpans, Spannable text, int startLine, int endLine, boolean condition) {
    }

    /**
     * Marks the non-whitespace content of each line with the error style
     *
     * @param document  view model
     * @param rule      style
     * @param lineSpans the line spans storage
     * @param text      text to apply styling
     * @param from      start line
     * @param to        end line
     */
    public void markErrors(com.jecelyin.editor.v2.a.b_2 document, EditorTheme rule, HashMap<Integer, ArrayList<? extends CharacterStyle>> lineSpans, Editable text, int from, int to, boolean addSimpleSpan) {
        // One buffer is reused for every line in the range.
        org.c.a.a.d_2 lineChars = new org.c.a.a.d_2();

        for (int ln = from; ln <= to; ln++) {
            // Removes the spans stored for this line, so repeated calls do not stack marks.
            ArrayList spans = lineSpans.remove(ln);

            if (spans != null) {
                for (CharacterStyle span : (ArrayList<CharacterStyle>) spans) {
                    text.removeSpan(span);
                }
            }

            document.a(ln, lineChars);

            int startOffset = lineChars.b;
            int endOffset = lineChars.b + lineChars.c;
            // Shrinks the range from both ends past whitespace. With lineChars.b at 0 and text "
            // foo ", offsets 2..5 remain, covering foo. An all-whitespace line ends up empty.
            if (!addSimpleSpan) {
                while (startOffset < endOffset) {
                    if (Character.isWhitespace(lineChars.charAt(startOffset))) {
                        startOffset++;
                    } else if (Character.isWhitespace(lineChars.charAt(endOffset - 1))) {
                        endOffset--;
                    } else {
                        break;
                    }
                }
            }

            // An empty range adds nothing, and the line's old entry stays removed from lineSpans.
            if (startOffset < endOffset) {
                int lineStart = document.a().b(ln);
                spans = new ArrayList(2);

                // the style at index 7 is the one used for error marks
                SyntaxStyle rs = rule.getSyntaxStyles()[7];
                org.c.a.a.a.a_2 ts = rs.getFontStyle();

                // The font style is optional. The ErrorSpan is always added, and both spans are
                // stored under the line.
                if (ts != null) {
                    StyleSpan ss = new StyleSpan(ts.a());
                    spans.add(ss);
                    text.setSpan(ss, lineStart + startOffset, lineStart + endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ErrorSpan fcs = new ErrorSpan(rs.getColor());
                spans.add(fcs);
                text.setSpan(fcs, startOffset + lineStart, lineStart + endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                lineSpans.put(ln, spans);
            }
        }
    }

    private void collectStyles(SyntaxStyle[] styleTable, com.jecelyin.editor.v2.a.b_2 document, int line, i elem, ArrayList<com.jecelyin.editor.v2.a.a_2> highlightings) {
        // Token offsets are relative to the line; lineStart turns them into text offsets.
        int lineStart = document.a().b(line);
        // token id 127 marks the end of the token list
        while (elem.b != 127) {
            int startOffset = lineStart + elem.c;
            int endOffset = lineStart + elem.c + elem.d;

            // styleTable needs an entry for every token id that occurs, or the lookup fails. The
            // next token is taken before the null check, so skipping a style-less token still
            // advances the loop.
            SyntaxStyle color = styleTable[elem.b];
            elem = elem.f;//nextToken
            if (color == null) {
                continue;
            }

            // Adjacent tokens with the same style merge, so [4,7) followed by [7,9) becomes [4,9).
            // Only the last range is checked, so the same style split by another token stays
            // separate.
            com.jecelyin.editor.v2.a.a_2 last;
            if (highlightings.isEmpty()) {
                last = new com.jecelyin.editor.v2.a.a_2(startOffset, endOffset, color);
                highlightings.add(last);
            } else {
                last = highlightings.get(highlightings.size() - 1);
                if (last.c.equals(color) && last.b == startOffset) {
                    last.b = endOffset;
                } else {
                    last = new com.jecelyin.editor.v2.a.a_2(startOffset, endOffset, color);
                    highlightings.add(last);
                }
            }
        }
    }

    private void applySpans(Spannable text, int line, ArrayList<com.jecelyin.editor.v2.a.a_2> highlightings, HashMap<Integer, ArrayList<? extends CharacterStyle>> lineSpans) {
        // Drops the spans recorded for this line before adding new ones.
        ArrayList spans = lineSpans.remove(line);
        // update spans
        if (spans != null) {
            for (CharacterStyle span : (ArrayList<CharacterStyle>) spans) {
                text.removeSpan(span);
            }
        }

        spans = new ArrayList(highlightings.size());

        int len = text.length();

        for (com.jecelyin.editor.v2.a.a_2 hi : highlightings) {
            // An end past the text is clamped to its length. Empty or inverted ranges are logged
            // and skipped.
            if (hi.b > len) {
                DebugLog.log("assert hi.endOffset %d > maxLength %d", hi.b, len);
                hi.b = len;
            }
            if (hi.a >= hi.b) {
                DebugLog.log("hi.startOffset %d >= hi.endOffset %d", hi.a, hi.b);
                continue;
            }

            ForegroundColorSpan span = new ForegroundColorSpan(hi.c.getColor());
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge from taking on the span.
            text.setSpan(span, hi.a, hi.b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.add(span);

            // A StyleSpan is added only when the font style value is non-zero.
            if (hi.c.getFontStyle() != null && hi.c.getFontStyle().a() != 0) {
                StyleSpan ss = new StyleSpan(hi.c.getFontStyle().a());
                text.setSpan(ss, hi.a, hi.b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.add(ss);
            }

            if (hi.c.getBackgroundColor() != 0) {
                BackgroundColorSpan bcs = new BackgroundColorSpan(hi.c.getBackgroundColor());
                text.setSpan(bcs, hi.a, hi.b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.add(bcs);
            }
        }
        // The list is stored even when empty, replacing the one that was removed.
        lineSpans.put(line, spans);
    }

    private File getFile() {
        return null;
    }

    private Cloneable getCloneable(){
        return null;
    }

    protected InternalError getInternalError() {
        return null;
    }
}
