/*
 * Preference storage with string keys; PreferenceStoreFactory returns a SharedPreferencesStore for
 * each name.
 */
package com.raldeza.suite.tools;

public interface PreferenceStore {
    void putVersion(String key);
    void putFloat(String key, float value);
    void putLong(String key, long value);
    float getFloat(String key, float defaultValue);
    int getInt(String key);
    void setFlag(String key);
    boolean getBoolean(String key);
    long getLong(String key);
}
