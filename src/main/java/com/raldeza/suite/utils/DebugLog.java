/*
 * Keeps a log tag, the simple name of the given class, beside a shared enabled flag that starts
 * false.
 */
package com.raldeza.suite.utils;

public final class DebugLog {

    public static boolean enabled = false;

    private final String tag;

    public DebugLog(Class clazz) {
        this(clazz.getSimpleName());
    }

    private DebugLog(String tag) {
        this.tag = tag;
    }

}
