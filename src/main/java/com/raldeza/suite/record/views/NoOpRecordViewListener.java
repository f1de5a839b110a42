/*
 * Listener that ignores toggle and back events; RecordViewListener.NO_OP is an instance of it.
 */
package com.raldeza.suite.record.views;

final class NoOpRecordViewListener implements RecordViewListener
{
    @Override
    public final void onToggle()
    {}

    @Override
    public final void onBack()
    {}
}
