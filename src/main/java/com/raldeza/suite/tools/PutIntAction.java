/*
 * Writes the fixed int 30601 under the key given to the constructor, when applied to a
 * SharedPreferences editor; committing is left to the caller.
 */
package com.raldeza.suite.tools;

import android.content.SharedPreferences;

import com.app.common.stream.Consumer;

final class PutIntAction implements Consumer<SharedPreferences.Editor> {

    private final int value;
    private final String key;

    PutIntAction(String key) {
        this.key = key;
        this.value = 30601;
    }

    @Override
    public final void accept(SharedPreferences.Editor editor) {
        editor.putInt(key, value);
    }
}
