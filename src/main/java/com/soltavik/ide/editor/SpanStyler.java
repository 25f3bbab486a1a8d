/*
 * Turns tokenized Document lines into Android character spans and records them per line in a
 * caller-supplied map, so later passes remove exactly what was added. styleRange tokenizes each
 * line, collectStyles maps token ids to theme styles and merges adjacent tokens with equal styles,
 * and applySpans clears the line's old spans before adding foreground, font-style and background
 * spans. markErrors uses the same map but gives each line an error style taken from the theme's
 * style table. Each pass removes a line's recorded spans before setting new ones, so the map has
 * to hold the spans actually on the text.
 */
package com.soltavik.ide.editor;

import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.jecelyin.editor.v2.a.Document;
import com.jecelyin.editor.v2.a.HighlightInfo;
import com.soltavik.common.utils.DebugLog;
import com.soltavik.ide.editor.text.style.ErrorSpan;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.theme.model.SyntaxStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.c.a.a.Segment;
import org.c.a.a.a.FontStyle;
import org.c.a.a.b.Token;
import org.c.a.a.b.TokenHandler;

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
    public void styleRange(Document document, EditorTheme rule, HashMap<Integer, ArrayList<? extends CharacterStyle>> lineSpans, Spannable text, int startLine, int endLine) {
        // Nothing is styled when document.hasMode() is false.
        if (!document.hasMode()) {
            return;
        }

        // Indexed by token id in collectStyles, so every id the tokenizer emits must be a valid
        // index into this array.
        SyntaxStyle[] styleTable = rule.getSyntaxStyles();

        // Both ends are inclusive. Each line gets a fresh token handler, filled by
        // document.tokenizeLine.
        for (int i = startLine; i <= endLine; i++) {
            TokenHandler handler = new TokenHandler();
            document.tokenizeLine(i, handler);//start style highlighting
            // Head of a linked token list that ends in a node whose id is Token.END.
            Token elem = handler.getTokens();

            // A fresh list per line, so merging in collectStyles never joins ranges across lines.
            ArrayList<HighlightInfo> highlightings = new ArrayList<>();
            collectStyles(styleTable, document, i, elem, highlightings);
            applySpans(text, i, highlightings, lineSpans);
        }
    }

    /**
     * Has an empty body, so calling it changes neither text nor lineSpans.
     */
    public void skipStyling(Document document, EditorTheme rule, HashMap<Integer, ArrayList<? extends CharacterStyle>> lineSpans, Spannable text, int startLine, int endLine, boolean condition) {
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
    public void markErrors(Document document, EditorTheme rule, HashMap<Integer, ArrayList<? extends CharacterStyle>> lineSpans, Editable text, int from, int to, boolean addSimpleSpan) {
        // One Segment is reused for all lines; getLineText refills its offset and count for each
        // line.
        Segment lineChars = new Segment();

        for (int ln = from; ln <= to; ln++) {
            // Removes the line's earlier spans from both the map and the text, so marking a line
            // twice does not stack spans.
            ArrayList spans = lineSpans.remove(ln);

            if (spans != null) {
                for (CharacterStyle span : (ArrayList<CharacterStyle>) spans) {
                    text.removeSpan(span);
                }
            }

            document.getLineText(ln, lineChars);

            int startOffset = lineChars.offset;
            int endOffset = lineChars.offset + lineChars.count;
            // Shrinks the range from both ends past whitespace. With lineChars.offset at 0 and
            // text "  foo ", offsets 2..5 remain, covering foo. An all-whitespace line ends up empty.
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

            // A line with nothing left after trimming gets no new spans and stays out of the map,
            // since its old entry was already removed.
            if (startOffset < endOffset) {
                // Span positions are the line start plus the trimmed offsets; e.g. line start 40
                // with offsets 2..5 gives 42..45.
                int lineStart = document.getLines().getLineStart(ln);
                // Capacity 2 fits the optional StyleSpan plus the ErrorSpan.
                spans = new ArrayList(2);

                // the style at index 7 is the one used for error marks
                SyntaxStyle rs = rule.getSyntaxStyles()[7];
                FontStyle ts = rs.getFontStyle();

                // A StyleSpan is added only when the error style has a font style; the ErrorSpan
                // in the style's color is added in every case.
                if (ts != null) {
                    StyleSpan ss = new StyleSpan(ts.getStyle());
                    spans.add(ss);
                    text.setSpan(ss, lineStart + startOffset, lineStart + endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ErrorSpan fcs = new ErrorSpan(rs.getColor());
                spans.add(fcs);
                text.setSpan(fcs, startOffset + lineStart, lineStart + endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Recorded so the next markErrors or applySpans pass on this line can remove both
                // spans.
                lineSpans.put(ln, spans);
            }
        }
    }

    /**
     * Converts tokens to absolute offsets and extends the previous entry when a token has an equal
     * style and starts exactly where that entry ends. E.g. with line start 100, tokens at (0,
     * length 3) and (3, length 2) in one style give a single entry 100..105; a gap or another
     * style starts a new entry.
     */
    private void collectStyles(SyntaxStyle[] styleTable, Document document, int line, Token elem, ArrayList<HighlightInfo> highlightings) {
        int lineStart = document.getLines().getLineStart(line);
        // Token.END marks the end of the token list
        while (elem.id != Token.END) {
            int startOffset = lineStart + elem.offset;
            int endOffset = lineStart + elem.offset + elem.length;

            // A null table entry leaves that token unstyled; elem has already advanced before the
            // continue, so the loop still moves on.
            SyntaxStyle style = styleTable[elem.id];
            elem = elem.next;
            if (style == null) {
                continue;
            }

            HighlightInfo last;
            if (highlightings.isEmpty()) {
                last = new HighlightInfo(startOffset, endOffset, style);
                highlightings.add(last);
            } else {
                last = highlightings.get(highlightings.size() - 1);
                if (last.style.equals(style) && last.endOffset == startOffset) {
                    last.endOffset = endOffset;
                } else {
                    last = new HighlightInfo(startOffset, endOffset, style);
                    highlightings.add(last);
                }
            }
        }
    }

    /**
     * Replaces a line's recorded spans with new ones built from its merged highlight entries and
     * records them for the next pass.
     */
    private void applySpans(Spannable text, int line, ArrayList<HighlightInfo> highlightings, HashMap<Integer, ArrayList<? extends CharacterStyle>> lineSpans) {
        ArrayList spans = lineSpans.remove(line);
        // update spans
        if (spans != null) {
            for (CharacterStyle span : (ArrayList<CharacterStyle>) spans) {
                text.removeSpan(span);
            }
        }

        spans = new ArrayList(highlightings.size());

        // Ends past the text length are clamped and empty ranges skipped; e.g. on text of length
        // 100, entry 95..110 becomes 95..100, while 100..105 becomes empty and is dropped.
        int len = text.length();

        for (HighlightInfo hi : highlightings) {
            if (hi.endOffset > len) {
                DebugLog.log("assert hi.endOffset %d > maxLength %d", hi.endOffset, len);
                hi.endOffset = len;
            }
            if (hi.startOffset >= hi.endOffset) {
                DebugLog.log("hi.startOffset %d >= hi.endOffset %d", hi.startOffset, hi.endOffset);
                continue;
            }

            // Each kept entry gets a foreground color; a StyleSpan follows only for a non-zero
            // font style, and a BackgroundColorSpan only for a non-zero background color.
            ForegroundColorSpan span = new ForegroundColorSpan(hi.style.getColor());
            text.setSpan(span, hi.startOffset, hi.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.add(span);

            if (hi.style.getFontStyle() != null && hi.style.getFontStyle().getStyle() != 0) {
                StyleSpan ss = new StyleSpan(hi.style.getFontStyle().getStyle());
                text.setSpan(ss, hi.startOffset, hi.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.add(ss);
            }

            if (hi.style.getBackgroundColor() != 0) {
                BackgroundColorSpan bcs = new BackgroundColorSpan(hi.style.getBackgroundColor());
                text.setSpan(bcs, hi.startOffset, hi.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.add(bcs);
            }
        }
        // Stored even when the list is empty, so the line has an entry after every pass.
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
