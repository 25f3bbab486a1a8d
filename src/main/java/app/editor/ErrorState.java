/*
 * Holds a volatile last error, a count and a security error.
 */
package app.editor;

import java.security.GeneralSecurityException;

final class ErrorState {
    volatile Throwable lastError;
    protected Number count;
    private GeneralSecurityException securityError;
}
