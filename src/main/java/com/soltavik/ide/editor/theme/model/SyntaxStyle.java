/*
 * Immutable colour, background colour and optional font style of one kind of token; a background
 * of 0 and a null font style each mean none.
 */
package com.soltavik.ide.editor.theme.model;

/**
 * Colours and font style of one kind of token.
 */
public class SyntaxStyle {
    private final int color;
    private final int backgroundColor;
    private final org.c.a.a.a.FontStyle fontStyle;

    public SyntaxStyle(int color, int backgroundColor, org.c.a.a.a.FontStyle fontStyle) {
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.fontStyle = fontStyle;
    }

    public int getColor() {
        return color;
    }

    /**
     * 0 for none.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * May be null.
     */
    public org.c.a.a.a.FontStyle getFontStyle() {
        return fontStyle;
    }
}
