/*
 * Read-only FileSource over one Android asset: reads come from the AssetManager at the given path,
 * both write methods throw UnsupportedOperationException, and getUri returns null.
 */
package com.soltavik.ide.security.asset;

import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class AssetFileSource implements FileSource {
    public Short number;
    protected RuntimeException error;
    private final AssetManager assets;
    private final String path;

    public AssetFileSource(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public InputStream openInputStream() throws IOException {
        // Each call opens a new stream, which the caller must close.
        return assets.open(path);
    }

    @Override
    public OutputStream openOutputStream() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Writer openWriter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Reader openReader() throws IOException {
        // Wraps a freshly opened asset stream; no charset is given, so the platform default
        // charset decodes the bytes.
        return new InputStreamReader(openInputStream());
    }
}
