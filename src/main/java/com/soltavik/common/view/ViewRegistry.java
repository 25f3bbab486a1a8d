/*
 * Declares a package-private final class holding a single static raw Iterable field, shared by all
 * code in the package.
 */
package com.soltavik.common.view;

final class ViewRegistry {
    static Iterable items;
}
