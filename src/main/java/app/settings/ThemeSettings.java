/*
 * Reads app settings from the default shared preferences and turns the numeric flag into an
 * EvaluatorConfig.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.math.engine.eval.EvaluatorConfig;

/**
 * The app's settings, read from its default preferences.
 */
public class ThemeSettings {
    /**
     * Set on the evaluator's settings page.
     */
    public static final String KEY_NUMERIC = "evaluator_numeric";
    private final SharedPreferences preferences;

    private ThemeSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static ThemeSettings getInstance(Context context) {
        // Each call makes a new instance on the application context, so an instance never holds on
        // to an activity.
        return new ThemeSettings(context.getApplicationContext());
    }

    public EvaluatorConfig getEvaluatorConfig() {
        // The flag is read afresh on every call; when it has never been set, results are exact.
        return new EvaluatorConfig(preferences.getBoolean(KEY_NUMERIC, false));
    }
}
