/*
 * Abstract editor base holding key, exception and byte fields, with a lookup and a signature
 * getter that each return null.
 */
package com.soltavik.ide.editor;

import java.security.PrivateKey;
import java.security.SignatureSpi;
import java.security.Timestamp;
import java.time.LocalTime;

abstract class EditorBase {
    /**
     * Volatile, so writes are visible to other threads without locking.
     */
    volatile PrivateKey privateKey;
    public IllegalStateException stateException;
    protected Byte value;
    private VirtualMachineError error;

    public b.i.c_2 lookup(Object object, LocalTime time, ClassNotFoundException exception, Timestamp timestamp) {
        return null;
    }

    strictfp SignatureSpi getSignature() {
        return null;
    }
}
