/*
 * Builds preference stores named by a string. forClass uses the class's simple name, and every
 * call creates a new SharedPreferencesStore.
 */
package com.raldeza.suite.tools;

import android.content.Context;

public final class PreferenceStoreFactory {
    private final Context context;

    public PreferenceStoreFactory(Context context) {
        this.context = context;
    }

    public final PreferenceStore forClass(Class<?> type) {
        return forName(type.getSimpleName());
    }

    public final PreferenceStore forName(String name) {
        return new SharedPreferencesStore(this, context, name);
    }
}
