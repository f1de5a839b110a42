/*
 * Shared Close-button handler for critical errors. It dismisses the dialog, then System.exit(0)
 * ends the whole process with status zero.
 */
package com.raldeza.suite.tools;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    private static final ExitClickListener INSTANCE =
            new ExitClickListener();

    private ExitClickListener() {
    }

    public static DialogInterface.OnClickListener get() {
        return INSTANCE;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        System.exit(0);
    }
}
