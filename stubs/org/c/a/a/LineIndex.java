// Stand-in for an outside text library's line index, written from EditorHighlighter's and
// SpanStyler's calls: the lines of a text, numbered from 0.
package org.c.a.a;

import java.util.Arrays;

public class LineIndex {
    private final int[] starts;
    private final int length;

    public LineIndex(CharSequence text) {
        int count = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                count++;
            }
        }
        starts = new int[count];
        for (int i = 0, line = 1; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                starts[line++] = i + 1;
            }
        }
        length = text.length();
    }

    /** The number of lines. */
    public int getLineCount() {
        return starts.length;
    }

    /** The line that holds the offset. */
    public int getLineOfOffset(int offset) {
        int line = Arrays.binarySearch(starts, offset);
        return line >= 0 ? line : -line - 2;
    }

    /** The offset where the line starts. */
    public int getLineStart(int line) {
        return starts[line];
    }

    /** The offset where the line ends, before its line break. */
    public int getLineEnd(int line) {
        return line + 1 < starts.length ? starts[line + 1] - 1 : length;
    }
}
