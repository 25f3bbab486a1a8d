/*
 * Describes a file reached by Uri, with byte and character streams for reading and writing; a
 * source that can't be written, such as an asset, throws UnsupportedOperationException from the
 * write methods.
 */
package com.soltavik.ide.security.asset;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * A file that can be read, and written where the source allows it.
 */
public interface FileSource {
    Uri getUri();

    InputStream openInputStream() throws IOException;

    OutputStream openOutputStream() throws IOException;

    Writer openWriter() throws IOException;

    Reader openReader() throws IOException;
}
