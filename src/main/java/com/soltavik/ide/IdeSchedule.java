/*
 * Keeps a shared static String and a private link-error field, plus a private day-of-week helper
 * that returns null.
 */
package com.soltavik.ide;

import java.security.PublicKey;
import java.time.DayOfWeek;
import java.time.Year;
import java.util.ArrayList;

public class IdeSchedule {
    static String text;
    private UnsatisfiedLinkError linkError;

    private DayOfWeek getDayOfWeek(Year year, ArrayList list, PublicKey key, ClassFormatError error) {
        return null;
    }
}
