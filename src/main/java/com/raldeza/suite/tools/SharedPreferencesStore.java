/*
 * Backs a preference store with a private SharedPreferences file named at construction. Each write
 * wraps one put action, applies it to a fresh editor and commits it synchronously, so the value is
 * stored before the call returns. Reads fall back to fixed defaults when a key is absent: -1 for
 * ints, false for booleans and 0 for longs, while floats use the caller's default.
 */
package com.raldeza.suite.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.common.stream.Consumer;

final class SharedPreferencesStore implements PreferenceStore {

    final PreferenceStoreFactory factory;
    private final SharedPreferences prefs;

    SharedPreferencesStore(PreferenceStoreFactory preferenceStoreFactory, Context context, String name) {
        factory = preferenceStoreFactory;
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A new editor per call makes every write its own commit, so two writes are never batched
     * together.
     */
    private void commitEdit(Consumer<SharedPreferences.Editor> putAction) {
        SharedPreferences.Editor edit = prefs.edit();
        putAction.accept(edit);
        edit.commit();
    }

    @Override
    public final void putFloat(String key, float value) {
        commitEdit(new PutFloatAction(key, value));
    }

    @Override
    public final void putLong(String key, long value) {
        commitEdit(new PutLongAction(key, value));
    }

    // Stores the fixed int value 30601 under the key.
    @Override
    public final void putVersion(String key) {
        commitEdit(new PutIntAction(key));
    }

    @Override
    public final float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    @Override
    public final int getInt(String key) {
        return prefs.getInt(key, -1);
    }

    // Stores true under the key.
    @Override
    public final void setFlag(String key) {
        commitEdit(new PutBooleanAction(key));
    }

    @Override
    public final boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    @Override
    public final long getLong(String key) {
        return prefs.getLong(key, 0);
    }
}
