/*
 * Holds a key and a float, and writes that float under the key when applied to a SharedPreferences
 * editor, leaving the commit to the caller.
 */
package com.raldeza.suite.tools;

import android.content.SharedPreferences;

import com.app.common.stream.Consumer;

final class PutFloatAction implements Consumer<SharedPreferences.Editor> {

    private final String key;
    private final float value;

    PutFloatAction(String key, float value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void accept(SharedPreferences.Editor editor) {
        editor.putFloat(key, value);
    }
}
