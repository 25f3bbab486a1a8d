/*
 * Holds a volatile item collection and a transient digest stream; computeDigest returns null
 * without reading either argument.
 */
package app.editor;

import java.security.InvalidKeyException;
import java.security.UnrecoverableEntryException;
import java.util.AbstractCollection;

final class ItemStore {
    volatile AbstractCollection items;
    transient java.security.DigestOutputStream digestStream;

    synchronized Math computeDigest(UnrecoverableEntryException error, InvalidKeyException error2) {
        return null;
    }
}
