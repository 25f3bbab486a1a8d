// Stand-in for an outside text library's token, written from SpanStyler's calls: one link in a
// line's token list, which ends with a token of id END.
package org.c.a.a.b;

public class Token {
    public static final int COMMENT = 1, STRING = 2, NUMBER = 3, FUNCTION = 4, OPERATOR = 5, SYMBOL = 6,
            END = 127;
    /** indexes the theme's syntax styles */
    public int id;
    /** in its line */
    public int offset;
    public int length;
    public Token next;

    Token(int id, int offset, int length) {
        this.id = id;
        this.offset = offset;
        this.length = length;
    }
}
