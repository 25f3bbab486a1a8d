// Stand-in for an outside text library's font style, written from SpanStyler's calls.
package org.c.a.a.a;

public class FontStyle {
    private final int style;

    /** @param style a Typeface style such as Typeface.ITALIC */
    public FontStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
