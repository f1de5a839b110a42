/*
 * Turns record screen events into RecordMediator calls. Toggle starts or stops recording. Back
 * either discards a recording in progress and returns to the idle layout, or closes the screen
 * when nothing is recording.
 */
package com.raldeza.suite.record.mediators;

import com.raldeza.suite.record.views.RecordViewListener;

final class MediatorViewListener implements RecordViewListener
{
    final RecordMediator mediator;

    MediatorViewListener(RecordMediator mediator)
    {
        this.mediator = mediator;
    }

    @Override
    public final void onToggle()
    {
        mediator.toggleRecording();
    }

    @Override
    public final void onBack()
    {
        if (mediator.recordingThread != null) {
            // stopRecording joins the writer thread first, so the thread cannot add to
            // samplesRecorded after it is reset to zero for the displayed duration.
            mediator.stopRecording();
            mediator.samplesRecorded = 0;
            mediator.updateRemainingTime();
            mediator.view.hideRecordingLayout();
        } else {
            mediator.view.close();
        }
    }
}
