/*
 * Abstract base whose two methods each return null whatever arguments they are given; subclasses
 * can override both.
 */
package app.editor;

import java.security.UnrecoverableEntryException;
import java.time.LocalDateTime;

abstract class PermissionTimestamp {
    public LocalDateTime parseDateTime(ReflectiveOperationException error) {
        return null;
    }

    strictfp Void validatePermission(NegativeArraySizeException error, java.security.SecurityPermission permission, InternalError error2, UnrecoverableEntryException error3) {
        return null;
    }
}
