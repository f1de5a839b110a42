/*
 * Receives an FxTaskMonitor's effect-processing events and turns them into monitor state and
 * listener calls. onStart records the maximum and onProgress forwards each update. onComplete
 * loads the processed file and keeps the selection. onError reports the failure and clears both
 * flags.
 */
package com.raldeza.suite.task;

import com.app.common.stream.Stream;
import com.raldeza.suite.fx.processors.FxProcessListener;

import java.io.File;

final class TaskMonitorCallback implements FxProcessListener {
    final FxTaskMonitor monitor;

    TaskMonitorCallback(FxTaskMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onProgress(final int progress) {
        Stream.forEachOf(monitor.listeners, listener -> listener.onProgress(progress));
    }

    @Override
    public final void onComplete(File audio, int start) {
        monitor.busy = false;
        // applying is set before loading, so that if loading fails below, restoreAudio really
        // reverts to the previous audio.
        monitor.applying = true;
        try {
            // Selection values are read before loadAudio because loading replaces currentSource
            // and therefore its length.
            boolean hasSelection = monitor.waveModel.hasSelection();
            int selectionStart = monitor.waveModel.getSelectionStart();
            // measure the selection end as distance from the end of the audio
            int selectionDistanceFromEnd = monitor.audioModel.currentSource.length - monitor.waveModel.getSelectionEnd();
            monitor.audioModel.loadAudio(audio, start, monitor.audioModel.currentSource.sampleRate);

            // The end is kept at the same distance from the new end. An old length of 1000 with
            // end 900 gives a distance of 100, so a new length of 1200 puts the end at 1100. The
            // start keeps its absolute position.
            if (hasSelection)
                monitor.waveModel.setSelection(selectionStart, monitor.audioModel.currentSource.length - selectionDistanceFromEnd);

            Stream.forEachOf(monitor.listeners, TaskCompleteNotifier.get());
        } catch (final Exception exception) {
            // Any failure is reported as a small problem. The previous audio is then restored, and
            // listeners get onError instead of onComplete.
            monitor.exceptionHandler.handle(new Exception("Result was lost. Will attempt to recover audio now.", exception), false);
            monitor.restoreAudio();
            Stream.forEachOf(monitor.listeners, listener -> listener.onError(exception));
        }
    }

    @Override
    public final void onError(final Exception exception) {
        monitor.busy = false;
        monitor.applying = false;
        monitor.exceptionHandler.handle(new Exception("Could not apply effect. Audio is probably corrupted.", exception), false);
        Stream.forEachOf(monitor.listeners, listener -> listener.onError(exception));
    }

    @Override
    public final void onStart(final int length) {
        monitor.maxProgress = length;
        Stream.forEachOf(monitor.listeners, listener -> listener.onMaxProgress(length));
    }
}
