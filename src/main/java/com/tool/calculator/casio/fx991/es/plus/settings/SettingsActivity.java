/*
 * Builds a preference screen in code for the page number in the intent extra. Only the evaluator
 * page has content: a checkbox stored under ThemeSettings.KEY_NUMERIC in the default shared
 * preferences, where ThemeSettings reads it. Any other page, including 0 when the intent has no
 * extra, shows an empty screen.
 */
package com.tool.calculator.casio.fx991.es.plus.settings;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import app.settings.ThemeSettings;

import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * Opens the settings page that the extra "extra_page" names.
 */
public class SettingsActivity extends PreferenceActivity {
    public static final String EXTRA_PAGE = "extra_page";
    /**
     * How Run evaluates.
     */
    public static final int PAGE_EVALUATOR = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        if (getIntent().getIntExtra(EXTRA_PAGE, 0) == PAGE_EVALUATOR) {
            CheckBoxPreference numeric = new CheckBoxPreference(this);
            numeric.setKey(ThemeSettings.KEY_NUMERIC);
            numeric.setTitle(R.string.pref_numeric_title);
            numeric.setSummary(R.string.pref_numeric_summary);
            screen.addPreference(numeric);
        }
        setPreferenceScreen(screen);
    }
}
