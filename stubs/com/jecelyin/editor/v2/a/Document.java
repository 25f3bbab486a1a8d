// Stand-in for an outside editor library's document, written from EditorHighlighter's and
// SpanStyler's calls: a copy of the editor's text that mirrors its edits, with a line index and a
// tokenizer for mode "mathematica".
package com.jecelyin.editor.v2.a;

import android.content.Context;
import android.text.Editable;

import org.c.a.a.LineIndex;
import org.c.a.a.Segment;
import org.c.a.a.b.Token;
import org.c.a.a.b.TokenHandler;

public class Document {
    private static final String OPERATORS = "+-*/^=:;,<>!&|@?~%'";
    private final StringBuilder text = new StringBuilder();
    private LineIndex lines;
    private String mode;

    /** The view's text before an edit is mirrored; the document keeps its own copy, so it takes nothing from it. */
    public void setEditable(Editable editable) {
    }

    /** Deletes length characters at start. */
    public void delete(int start, int length) {
        text.delete(start, start + length);
        lines = null;
    }

    /** Inserts inserted at start. */
    public void insert(int start, CharSequence inserted) {
        text.insert(start, inserted);
        lines = null;
    }

    /** Replaces the whole content. */
    public void setContent(CharSequence content, Context context) {
        text.setLength(0);
        text.append(content);
        lines = null;
    }

    public LineIndex getLines() {
        if (lines == null) {
            lines = new LineIndex(text);
        }
        return lines;
    }

    /** Whether a mode is set, so that lines can be tokenized. */
    public boolean hasMode() {
        return mode != null;
    }

    /** Only "mathematica" has a tokenizer; any other name turns highlighting off. */
    public void setMode(String name) {
        mode = "mathematica".equals(name) ? name : null;
    }

    /** Copies the characters of a line into the segment, from offset 0. */
    public void getLineText(int line, Segment segment) {
        int start = getLines().getLineStart(line);
        segment.count = getLines().getLineEnd(line) - start;
        segment.array = new char[segment.count];
        segment.offset = 0;
        text.getChars(start, start + segment.count, segment.array, 0);
    }

    /** Hands the line's tokens to the handler, offsets counted from the line's start. */
    public void tokenizeLine(int line, TokenHandler handler) {
        int start = getLines().getLineStart(line);
        String s = text.substring(start, getLines().getLineEnd(line));
        int pos = 0;
        while (pos < s.length()) {
            char ch = s.charAt(pos);
            int end = pos + 1;
            int id = 0;
            if (s.startsWith("(*", pos)) {
                int close = s.indexOf("*)", pos + 2);
                end = close < 0 ? s.length() : close + 2;
                id = Token.COMMENT;
            } else if (ch == '"') {
                while (end < s.length() && s.charAt(end) != '"') {
                    end += s.charAt(end) == '\\' ? 2 : 1;
                }
                end = Math.min(end + 1, s.length());
                id = Token.STRING;
            } else if (Character.isDigit(ch)) {
                while (end < s.length() && (Character.isDigit(s.charAt(end)) || s.charAt(end) == '.')) {
                    end++;
                }
                id = Token.NUMBER;
            } else if (Character.isLetter(ch) || ch == '$') {
                while (end < s.length() && (Character.isLetterOrDigit(s.charAt(end)) || s.charAt(end) == '$')) {
                    end++;
                }
                id = end < s.length() && (s.charAt(end) == '(' || s.charAt(end) == '[') ? Token.FUNCTION : Token.SYMBOL;
            } else if (OPERATORS.indexOf(ch) >= 0) {
                id = Token.OPERATOR;
            }
            if (id != 0) {
                handler.handleToken(id, pos, end - pos);
            }
            pos = end;
        }
        handler.handleToken(Token.END, s.length(), 0);
    }
}
