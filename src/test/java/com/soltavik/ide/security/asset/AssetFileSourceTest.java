/*
 * Checks that a FileSource over an asset, here the Sin help page, throws
 * UnsupportedOperationException from both openOutputStream and openWriter.
 */
package com.soltavik.ide.security.asset;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Assets can be read through a FileSource, never written.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetFileSourceTest {
    private final FileSource source = new AssetFileSource(RuntimeEnvironment.getApplication().getAssets(),
            "help/functions_md/functions/Sin.md");

    @Test
    public void refusesToWrite() {
        assertThrows(UnsupportedOperationException.class, source::openOutputStream);
        assertThrows(UnsupportedOperationException.class, source::openWriter);
    }
}
