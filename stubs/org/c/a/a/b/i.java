// Stand-in for an outside text library's token, written from SpanStyler's calls: one link in a
// line's token list, which ends with a token of id END.
package org.c.a.a.b;

public class i {
    public static final int COMMENT = 1, STRING = 2, NUMBER = 3, FUNCTION = 4, OPERATOR = 5, SYMBOL = 6,
            END = 127;
    /** id, which indexes the theme's syntax styles */
    public int b;
    /** offset in its line */
    public int c;
    /** length */
    public int d;
    /** next */
    public i f;

    i(int id, int offset, int length) {
        b = id;
        c = offset;
        d = length;
    }
}
