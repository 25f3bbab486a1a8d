// Stand-in for an outside text library's token handler, written from SpanStyler's calls: it
// collects the tokens of one line.
package org.c.a.a.b;

public class a_2 {
    private i first, last;

    /** The first token. */
    public i a() {
        return first;
    }

    public void a(int id, int offset, int length) {
        i token = new i(id, offset, length);
        if (first == null) {
            first = token;
        } else {
            last.f = token;
        }
        last = token;
    }
}
