/*
 * A plain AppCompatButton subclass with the constructor that layout inflation calls; it adds no
 * behaviour.
 */
package com.tool.calculator.casio.fx991.es.plus.view.calcbutton;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class CalcButton extends AppCompatButton {
    public CalcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
