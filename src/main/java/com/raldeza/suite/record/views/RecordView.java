/*
 * Operations RecordMediator calls on its screen. NO_OP is the do-nothing instance it holds while
 * no screen is registered.
 */
package com.raldeza.suite.record.views;

import com.raldeza.suite.callbacks.ListenerSetter;

public interface RecordView extends ListenerSetter<RecordViewListener>
{
    RecordView NO_OP = new NoOpRecordView();

    void showRecordingLayout();

    /**
     * The writer thread uses this to run progress updates on the UI thread.
     */
    void postOnUiThread(Runnable runnable);

    void hideRecordingLayout();

    void close();

    void showDuration(float duration);

    void showDurationAndAvailable(float duration, long remaining);
}
