/*
 * Holds a shared static IntBuffer, two transient fields skipped by default serialization, and a
 * volatile CharSequence, with two private helpers returning null.
 */
package com.soltavik.ide.editor;

import b.i.k;

import java.nio.IntBuffer;
import java.security.GeneralSecurityException;
import java.security.PermissionCollection;
import java.security.SecurityPermission;
import java.time.DateTimeException;

public class EditorState {
    static IntBuffer buffer;
    transient k state;
    /**
     * Volatile, so a sequence written by one thread is visible to others.
     */
    volatile CharSequence sequence;
    transient b.e.b_2 entry;

    private EnumConstantNotPresentException getException(DateTimeException exception, Thread thread,
            VirtualMachineError error, PermissionCollection collection) {
        return null;
    }

    private Object getObject(SecurityPermission permission, GeneralSecurityException exception) {
        return null;
    }
}
