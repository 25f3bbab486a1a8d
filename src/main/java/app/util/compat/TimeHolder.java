/*
 * Holds public time and runtime fields, a static cached timestamp, and one method that returns
 * null for any arguments.
 */
package app.util.compat;

import java.time.DayOfWeek;
import java.time.Duration;

public class TimeHolder {
    public Duration duration;
    public Runtime runtime;
    static Long cachedTimestamp;
    protected DayOfWeek weekday;

    strictfp java.nio.ByteOrder resolveByteOrder(NoClassDefFoundError runtime, Number duration, CharSequence base, java.security.InvalidKeyException error) {
        return null;
    }
}
