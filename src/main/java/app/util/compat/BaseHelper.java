/*
 * Declares two failure fields and four helper methods that each return null whatever arguments
 * they are given. No method here reads or writes the fields.
 */
package app.util.compat;

import app.model.ResultFrame;

import java.security.KeyException;
import java.security.KeyManagementException;
import java.security.PrivilegedActionException;
import java.util.Collections;

abstract class BaseHelper {
    private IllegalMonitorStateException lockFailure;
    protected InstantiationException pendingFailure;

    /**
     * Synchronized on the helper, yet it only returns null.
     */
    synchronized ResultFrame findHolder(InternalError writer) {
        return null;
    }

    protected UnsupportedOperationException createKeyFailure(KeyException error, java.math.BigInteger value, KeyManagementException exception) {
        return null;
    }

    final PrivilegedActionException createMonthFailure(java.time.YearMonth month, Collections collection) {
        return null;
    }

    private Exception createTraceException(java.security.CodeSigner signer, java.lang.StackTraceElement element, SecurityManager manager) {
        return null;
    }
}
