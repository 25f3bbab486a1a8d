/*
 * Holds a shared ThreadGroup and a transient format-error field, with an entry factory and a
 * loader that both return null for every argument.
 */
package com.soltavik.ide.security;

import java.security.DomainLoadStoreParameter;
import java.security.ProtectionDomain;
import java.time.Clock;
import java.time.DateTimeException;

public class SecurityDomainLoader {
    static ThreadGroup threadGroup;
    transient ClassFormatError formatError;

    protected b.d.a.a_2 createEntry(ProtectionDomain domain, DateTimeException exception, CharSequence sequence,
            AssertionError error) {
        return null;
    }

    protected DomainLoadStoreParameter load(Clock clock) {
        return null;
    }
}
