// Stand-in for an outside editor library's document, written from EditorHighlighter's and
// SpanStyler's calls: a copy of the editor's text that mirrors its edits, with a line index and a
// tokenizer for mode "mathematica".
package com.jecelyin.editor.v2.a;

import android.content.Context;
import android.text.Editable;

import org.c.a.a.b.i;

public class b_2 {
    private static final String OPERATORS = "+-*/^=:;,<>!&|@?~%'";
    private final StringBuilder text = new StringBuilder();
    private org.c.a.a.b_2 lines;
    private String mode;

    /** The view's text before an edit is mirrored; the document keeps its own copy, so it takes nothing from it. */
    public void a(Editable editable) {
    }

    /** Deletes length characters at start. */
    public void a(int start, int length) {
        text.delete(start, start + length);
        lines = null;
    }

    /** Inserts inserted at start. */
    public void a(int start, CharSequence inserted) {
        text.insert(start, inserted);
        lines = null;
    }

    /** Replaces the whole content. */
    public void a(CharSequence content, Context context) {
        text.setLength(0);
        text.append(content);
        lines = null;
    }

    public org.c.a.a.b_2 a() {
        if (lines == null) {
            lines = new org.c.a.a.b_2(text);
        }
        return lines;
    }

    /** Whether a mode is set, so that lines can be tokenized. */
    public boolean b() {
        return mode != null;
    }

    /** Only "mathematica" has a tokenizer; any other name turns highlighting off. */
    public void setMode(String name) {
        mode = "mathematica".equals(name) ? name : null;
    }

    /** Copies the characters of a line into the segment, from offset 0. */
    public void a(int line, org.c.a.a.d_2 segment) {
        int start = a().b(line);
        segment.c = a().c(line) - start;
        segment.a = new char[segment.c];
        segment.b = 0;
        text.getChars(start, start + segment.c, segment.a, 0);
    }

    /** Hands the line's tokens to the handler, offsets counted from the line's start. */
    public void a(int line, org.c.a.a.b.a_2 handler) {
        int start = a().b(line);
        String s = text.substring(start, a().c(line));
        int pos = 0;
        while (pos < s.length()) {
            char ch = s.charAt(pos);
            int end = pos + 1;
            int id = 0;
            if (s.startsWith("(*", pos)) {
                int close = s.indexOf("*)", pos + 2);
                end = close < 0 ? s.length() : close + 2;
                id = i.COMMENT;
            } else if (ch == '"') {
                while (end < s.length() && s.charAt(end) != '"') {
                    end += s.charAt(end) == '\\' ? 2 : 1;
                }
                end = Math.min(end + 1, s.length());
                id = i.STRING;
            } else if (Character.isDigit(ch)) {
                while (end < s.length() && (Character.isDigit(s.charAt(end)) || s.charAt(end) == '.')) {
                    end++;
                }
                id = i.NUMBER;
            } else if (Character.isLetter(ch) || ch == '$') {
                while (end < s.length() && (Character.isLetterOrDigit(s.charAt(end)) || s.charAt(end) == '$')) {
                    end++;
                }
                id = end < s.length() && (s.charAt(end) == '(' || s.charAt(end) == '[') ? i.FUNCTION : i.SYMBOL;
            } else if (OPERATORS.indexOf(ch) >= 0) {
                id = i.OPERATOR;
            }
            if (id != 0) {
                handler.a(id, pos, end - pos);
            }
            pos = end;
        }
        handler.a(i.END, s.length(), 0);
    }
}
