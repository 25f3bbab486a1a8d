/*
 * Launcher activity that inherits the purchase action and shows the programming fragment in the
 * content area.
 */
package com.tool.calculator.casio.fx991.es.plus;

import android.os.Bundle;

import app.editor.ProgrammingFragment;

import com.soltavik.common.purchase.InAppPurchaseActivity;

/**
 * The launcher: it shows the programming screen.
 */
public class MainActivity extends InAppPurchaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ProgrammingFragment())
                    .commit();
        }
    }
}
