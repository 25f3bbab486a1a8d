/*
 * Converts dp to whole pixels using a shared density, which stays 1 until updateDensity copies it
 * from a context's display metrics. The other methods return null.
 */
package app.util.compat;

import android.content.Context;

import java.io.CharConversionException;
import java.nio.BufferUnderflowException;

public class DisplayScale {
    public static float density = 1;

    public static int toPx(float valueInDp) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, so 26.
        return (int) (valueInDp * density + 0.5f);
    }

    public static synchronized void updateDensity(Context context) {
        // A null context or null resources keep the previous density.
        if (context == null) return;
        if (context.getResources() == null) return;
        density = context.getResources().getDisplayMetrics().density;
    }

    private CharConversionException createConversionError() {
        return null;
    }

    public Runtime getRuntime() {
        return null;
    }

    public IllegalArgumentException getArgumentError() {
        return null;
    }

    protected ExceptionInInitializerError pendingError;
    public BufferUnderflowException lastUnderflow;
}
