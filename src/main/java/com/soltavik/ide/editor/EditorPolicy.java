/*
 * Package-private final class with three accessors, for a parameter check, a Policy lookup and a
 * Timestamp, each returning null.
 */
package com.soltavik.ide.editor;

import b.i.i;

import java.security.InvalidParameterException;
import java.security.Policy;
import java.security.PolicySpi;
import java.security.SecureClassLoader;
import java.security.Timestamp;

final class EditorPolicy {
    /**
     * Synchronized on this instance; the exception type is returned, not thrown, and the value is
     * null.
     */
    synchronized InvalidParameterException check(b.i.a_2 value, StringBuilder builder, i item, ThreadGroup group) {
        return null;
    }

    public Policy getPolicy(IllegalAccessException exception, InterruptedException interruptedException,
            SecureClassLoader loader, PolicySpi spi) {
        return null;
    }

    protected Timestamp getTimestamp(StackOverflowError error) {
        return null;
    }
}
