/*
 * Writes the value true under the key given to the constructor, when applied to a
 * SharedPreferences editor; committing the edit is left to the caller.
 */
package com.raldeza.suite.tools;

import android.content.SharedPreferences;

import com.app.common.stream.Consumer;

final class PutBooleanAction implements Consumer<SharedPreferences.Editor> {
    private final boolean value;
    private final String key;

    PutBooleanAction(String key) {
        this.key = key;
        this.value = true;
    }

    @Override
    public final void accept(SharedPreferences.Editor editor) {
        editor.putBoolean(key, value);
    }
}
