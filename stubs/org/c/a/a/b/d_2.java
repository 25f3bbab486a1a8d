// Stand-in for an outside text library's content factory, written from EditorHighlighter's call.
package org.c.a.a.b;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    /** The content that a document takes in place of its own. */
    public CharSequence a(String text) {
        return text;
    }
}
