/*
 * Plain holder of four fields, one of them volatile, with no methods.
 */
package com.soltavik.ide.security.asset;

import java.security.NoSuchProviderException;

public class AssetFields {
    public ClassCastException castException;
    volatile Cloneable cloneable;
    public NoSuchProviderException providerException;
    public Cloneable copy;
}
