/*
 * Dialog button handler that dismisses the dialog and then runs the given Runnable;
 * ExceptionHandler uses it for the OK button of small problems.
 */
package com.raldeza.suite.tools;

import android.content.DialogInterface;

final class RunnableClickListener implements DialogInterface.OnClickListener {
    private final Runnable action;

    private RunnableClickListener(Runnable action) {
        this.action = action;
    }

    public static DialogInterface.OnClickListener create(Runnable action) {
        return new RunnableClickListener(action);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        action.run();
    }
}
