/*
 * Holds a key and a long, and writes that long under the key when applied to a SharedPreferences
 * editor, leaving the commit to the caller.
 */
package com.raldeza.suite.tools;

import android.content.SharedPreferences;

import com.app.common.stream.Consumer;

final class PutLongAction implements Consumer<SharedPreferences.Editor> {

    private final long value;
    private final String key;

    PutLongAction(String key, long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void accept(SharedPreferences.Editor editor) {
        editor.putLong(key, value);
    }
}
