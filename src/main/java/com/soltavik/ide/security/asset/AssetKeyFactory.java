/*
 * Holds a shared static exception, a key factory SPI and a private value, with one parameters
 * getter that returns null for any input.
 */
package com.soltavik.ide.security.asset;

import java.security.AlgorithmParametersSpi;
import java.security.KeyFactorySpi;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SignatureSpi;

public class AssetKeyFactory {
    static NoSuchAlgorithmException algorithmException;
    protected KeyFactorySpi keyFactory;
    private b.i.c_2 value;

    strictfp AlgorithmParametersSpi getParameters(SignatureSpi spi, AssertionError error, PublicKey key) {
        return null;
    }
}
