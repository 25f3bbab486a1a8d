/*
 * Package-private final helper with a shared static error field, a Runnable and a volatile
 * ProtectionDomain, plus four methods that each return null whatever they are given.
 */
package com.soltavik.ide.security;

import java.security.AlgorithmParametersSpi;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyRep;
import java.security.KeyStore;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.regex.Matcher;

final class SecurityPolicyHelper {
    static AbstractMethodError methodError;
    public Runnable runnable;
    /**
     * Volatile, so a domain set by one thread is visible to others.
     */
    volatile ProtectionDomain domain;

    /**
     * Static, so it can be called without an instance; it returns null.
     */
    static KeyRep getKeyRep(KeyRep rep, Policy policy, Runnable runnable) {
        return null;
    }

    final b.e.b_2 getEntry(SecurityException exception, StackTraceElement element, b.i.a_2 value,
            Duration duration) {
        return null;
    }

    protected KeyStore getKeyStore(KeyPairGeneratorSpi spi, String name, Matcher matcher, ClassLoader loader) {
        return null;
    }

    protected ArrayDeque getDeque(AlgorithmParametersSpi spi) {
        return null;
    }
}
