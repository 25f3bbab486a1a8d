/*
 * Declares an empty public class with no fields or methods.
 */
package com.soltavik.ide.security.asset;

public class AssetMarker {}
