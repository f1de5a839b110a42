/*
 * Null-object RecordView in which every method does nothing. RecordMediator holds it while no
 * activity is registered, so UI updates are dropped, including runnables posted from the writer
 * thread.
 */
package com.raldeza.suite.record.views;

final class NoOpRecordView implements RecordView
{
    @Override
    public final void showRecordingLayout()
    {}

    @Override
    public final void postOnUiThread(Runnable runnable)
    {}

    @Override
    public final void hideRecordingLayout()
    {}

    @Override
    public final void close()
    {}

    @Override
    public final void showDuration(float duration)
    {}

    @Override
    public final void showDurationAndAvailable(float duration, long remaining)
    {}

    @Override
    public final void setListener(RecordViewListener listener)
    {}
}
