/*
 * Package-private final class with a shared SecureRandomSpi, a KeyStore and a permission field,
 * plus four accessors that each return null.
 */
package com.soltavik.ide.editor;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.security.AllPermission;
import java.security.Certificate;
import java.security.DigestOutputStream;
import java.security.IdentityScope;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandomSpi;
import java.time.ZoneOffset;

final class EditorKeys {
    /**
     * Static, so one value is shared by every instance.
     */
    static SecureRandomSpi randomSpi;
    public KeyStore store;
    private AllPermission keyStore;

    /**
     * Synchronized on this instance like getDigestStream, so the two cannot run at once on the
     * same object; both return null.
     */
    synchronized Buffer getBuffer(Readable readable, NoSuchAlgorithmException exception,
            EnumConstantNotPresentException constantException, LongBuffer buffer) {
        return null;
    }

    synchronized DigestOutputStream getDigestStream(ClassCastException exception, Certificate certificate,
            IdentityScope scope) {
        return null;
    }

    protected Key getKey(Number number, InvalidAlgorithmParameterException exception,
            BufferUnderflowException underflowException, ShortBuffer buffer) {
        return null;
    }

    /**
     * Returns null for any offset.
     */
    public Key getOffsetKey(ZoneOffset offset) {
        return null;
    }
}
