/*
 * Groups four accessors over security, numeric and buffer types, each returning null whatever its
 * arguments, next to a transient Permission field and a volatile Clock field.
 */
package com.soltavik.ide;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmParameterGenerator;
import java.security.InvalidParameterException;
import java.security.MessageDigestSpi;
import java.security.Permission;
import java.security.Permissions;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.security.PublicKey;
import java.time.Clock;

public class IdePermissions {
    /**
     * Transient, so default Java serialization skips this field.
     */
    transient Permission permission;
    /**
     * Volatile, so a Clock written by one thread is seen by others without locking.
     */
    volatile Clock clock;

    strictfp ArithmeticException getArithmeticException(NullPointerException exception, Permissions permissions,
            Long value, Readable readable) {
        return null;
    }

    /**
     * Synchronized on this instance, so it holds the object's monitor while it returns null.
     */
    synchronized Character getCharacter(MessageDigestSpi spi, PrivilegedAction action,
            AlgorithmParameterGenerator generator, Short value) {
        return null;
    }

    public ProtectionDomain getProtectionDomain(InvalidParameterException exception,
            ReflectiveOperationException reflectiveException) {
        return null;
    }

    public PublicKey getPublicKey(Short value, BufferUnderflowException exception) {
        return null;
    }
}
