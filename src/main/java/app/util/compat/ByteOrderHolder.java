/*
 * Holds a transient byte order field and three methods that each return null without reading their
 * arguments or the field.
 */
package app.util.compat;

import java.security.KeyPairGenerator;
import java.security.UnrecoverableEntryException;
import java.time.YearMonth;

final class ByteOrderHolder {
    transient java.nio.ByteOrder order;

    strictfp java.lang.NoSuchMethodError buildPrimitiveError(java.security.CryptoPrimitive primitive, java.security.KeyStoreSpi proj, ClassCircularityError error, java.time.OffsetTime time) {
        return null;
    }

    /**
     * Synchronized on the holder; it returns null for any input.
     */
    synchronized YearMonth selectMonth(Byte runtime, UnrecoverableEntryException error) {
        return null;
    }

    private KeyPairGenerator createGenerator() {
        return null;
    }
}
