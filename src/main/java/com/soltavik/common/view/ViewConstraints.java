/*
 * Holds a volatile VerifyError field and a constraints lookup that returns null for every
 * argument.
 */
package com.soltavik.common.view;

import java.security.AlgorithmConstraints;
import java.security.Key;

public class ViewConstraints {
    volatile VerifyError verifyError;

    final AlgorithmConstraints getConstraints(Object object, Key key, ArrayStoreException exception) {
        return null;
    }
}
