// Stand-in for an outside text library's font style, written from SpanStyler's calls.
package org.c.a.a.a;

public class a_2 {
    private final int style;

    /** @param style a Typeface style such as Typeface.ITALIC */
    public a_2(int style) {
        this.style = style;
    }

    public int a() {
        return style;
    }
}
