// Stand-in for an outside text library's content factory, written from EditorHighlighter's call.
package org.c.a.a.b;

public class ContentFactory {
    private static final ContentFactory INSTANCE = new ContentFactory();

    public static ContentFactory getInstance() {
        return INSTANCE;
    }

    /** The content that a document takes in place of its own. */
    public CharSequence createContent(String text) {
        return text;
    }
}
