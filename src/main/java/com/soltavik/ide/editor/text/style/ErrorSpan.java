/*
 * Colours text as a ForegroundColorSpan and adds an underline. As a subclass it is also returned
 * by span lookups for ForegroundColorSpan.
 */
package com.soltavik.ide.editor.text.style;

import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

/**
 * Marks text with an error: the error colour, underlined.
 */
public class ErrorSpan extends ForegroundColorSpan {
    public ErrorSpan(int color) {
        super(color);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(true);
    }
}
