/*
 * Proceed button for critical errors. It dismisses the dialog, then has ExceptionHandler unload
 * the current audio and load the default audio.
 */
package com.raldeza.suite.tools;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private final ExceptionHandler handler;

    private RetryClickListener(ExceptionHandler handler) {
        this.handler = handler;
    }

    public static DialogInterface.OnClickListener create(ExceptionHandler handler) {
        return new RetryClickListener(handler);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        handler.recoverAudio();
    }
}
