/*
 * Abstract base with a protected Short field and a static helper that returns null for every
 * argument.
 */
package com.soltavik.ide;

import b.i.i;

import java.nio.ShortBuffer;

abstract class IdeBase {
    protected Short value;

    static VirtualMachineError getError(i item, AbstractMethodError error, ShortBuffer buffer,
            IllegalAccessException exception) {
        return null;
    }
}
