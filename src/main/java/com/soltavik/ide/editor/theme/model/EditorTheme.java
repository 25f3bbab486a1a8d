/*
 * Defines the editor themes and which one is selected. Each theme turns its token colours into
 * SyntaxStyle objects indexed by token id. getSelected and select read and write the chosen index
 * in the default shared preferences.
 */
package com.soltavik.ide.editor.theme.model;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

/**
 * Colours of the editor. The syntax styles are indexed by the document's token ids; 7 is the
 * style of error marks.
 */
public class EditorTheme {
    private static final String KEY_THEME = "editor_theme";
    /**
     * Token colours in id order: comment, string, number, function, operator, symbol, error.
     */
    public static final EditorTheme[] THEMES = {
            new EditorTheme("Light", 0xFF212121, 0xFFFFFFFF, 0xFFBDBDBD,
                    0xFF757575, 0xFF2E7D32, 0xFF1565C0, 0xFF6A1B9A, 0xFFC62828, 0xFF212121, 0xFFD50000),
            new EditorTheme("Dark", 0xFFECEFF1, 0xFF263238, 0xFF546E7A,
                    0xFF90A4AE, 0xFFA5D6A7, 0xFF90CAF9, 0xFFCE93D8, 0xFFFFAB91, 0xFFECEFF1, 0xFFFF5252)};

    private final String name;
    private final int fgColor, bgColor;
    private final SyntaxStyle dividerStyle;
    private final SyntaxStyle[] syntaxStyles;

    /**
     * Token colours fill slots 1 to n, so seven colours make eight slots: slot 7 is the error
     * style and slot 0 stays null. Only the first colour, the comment's, gets an italic FontStyle.
     * No style has a background.
     */
    private EditorTheme(String name, int fgColor, int bgColor, int dividerColor, int... tokenColors) {
        this.name = name;
        this.fgColor = fgColor;
        this.bgColor = bgColor;
        dividerStyle = new SyntaxStyle(dividerColor, 0, null);
        syntaxStyles = new SyntaxStyle[tokenColors.length + 1];
        for (int i = 0; i < tokenColors.length; i++) {
            syntaxStyles[i + 1] = new SyntaxStyle(tokenColors[i], 0, i == 0 ? new org.c.a.a.a.FontStyle(Typeface.ITALIC) : null);
        }
    }

    /**
     * The theme the user picked, the light one until then.
     */
    public static EditorTheme getSelected(Context context) {
        // The stored index is used as it is, so select must only be given a position within
        // THEMES; 0, the light theme, is the default.
        return THEMES[PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_THEME, 0)];
    }

    public static void select(Context context, int index) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_THEME, index).apply();
    }

    public String getName() {
        return name;
    }

    public int getFgColor() {
        return fgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public SyntaxStyle getDividerStyle() {
        return dividerStyle;
    }

    public SyntaxStyle[] getSyntaxStyles() {
        // Returns the array itself, so replacing a slot changes the style for every user of this
        // theme.
        return syntaxStyles;
    }
}
