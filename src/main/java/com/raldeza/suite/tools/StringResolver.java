package com.raldeza.suite.tools;

import android.content.Context;

/**
 * Thin utility class that resolves string resources through a Context.
 */
public final class StringResolver {

    private final Context context;

    public StringResolver(Context context) {
        this.context = context;
    }

    /**
     * An id missing from the resources throws Resources.NotFoundException.
     */
    public final String getString(int id) {
        return this.context.getString(id);
    }
}
