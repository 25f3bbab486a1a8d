// Stand-in for an outside text library's token handler, written from SpanStyler's calls: it
// collects the tokens of one line.
package org.c.a.a.b;

public class TokenHandler {
    private Token first, last;

    /** The first token. */
    public Token getTokens() {
        return first;
    }

    public void handleToken(int id, int offset, int length) {
        Token token = new Token(id, offset, length);
        if (first == null) {
            first = token;
        } else {
            last.next = token;
        }
        last = token;
    }
}
