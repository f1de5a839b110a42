/*
 * Reports errors to the user and to analytics. With an activity set, showError builds a
 * non-cancelable dialog whose buttons decide the recovery. Without one, a critical error reloads
 * the default audio at once and a small problem runs its callback. The throwable is logged in both
 * cases, before the user answers any dialog.
 */
package com.raldeza.suite.tools;

import android.app.Activity;
import android.app.AlertDialog;

import com.raldeza.suite.SharedState;
import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.utils.DebugLog;
import com.raldeza.suite_ad.R;

import javax.inject.Inject;

public class ExceptionHandler {
    private static final DebugLog LOG = new DebugLog(ExceptionHandler.class);
    /**
     * Not injected, yet recoverAudio uses it, so it must be assigned before any recovery runs.
     */
    public AudioModel audioModel;
    @Inject AnalyticsTracker analytics;
    public Activity activity = null;

    public ExceptionHandler() {
        ComponentHolder.getComponent().inject(this);
    }

    /**
     * Unloads the current audio, then loads the default. This is the recovery path both for
     * Proceed and for critical errors with no activity.
     */
    final void recoverAudio() {
        audioModel.unload();
        audioModel.loadDefaultAudio();
    }

    public final void handle(Throwable throwable, boolean criticalError) {
        showError(throwable, criticalError, SharedState.noOpRunnable);
    }

    public final void showError(Throwable throwable, boolean criticalError, Runnable onSmallProblemOk) {
        if (activity != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle(activity.getString(R.string.app_name) + " found a " + (criticalError ? "critical error." : "small problem."));
            alertDialogBuilder.setMessage(throwable.getMessage() + (criticalError ? " Proceeding means starting from default audio." : ""));
            if (criticalError)
                alertDialogBuilder.setPositiveButton("Proceed", RetryClickListener.create(this));

            // On a critical error, Close exits the process; on a small problem, OK runs
            // onSmallProblemOk.
            alertDialogBuilder.setNegativeButton(criticalError ? "Close" : "OK", criticalError ? ExitClickListener.get() : RunnableClickListener.create(onSmallProblemOk));
            alertDialogBuilder.show();
        }
        else if (criticalError)
            recoverAudio();
        else
            onSmallProblemOk.run();

        analytics.logException(throwable, criticalError);
    }
}
