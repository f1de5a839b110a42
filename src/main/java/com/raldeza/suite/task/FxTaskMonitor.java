/*
 * Tracks an effect run by a BaseFxProcessor and lets the user undo it. TaskMonitorCallback drives
 * the flags: busy is cleared when the effect ends, and applying is set once processed audio has
 * been loaded. While applying is set, cancel restores the previous audio instead of stopping the
 * processor. Listeners receive progress through the shared list, and a late listener is given the
 * stored maximum.
 */
package com.raldeza.suite.task;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.fx.processors.BaseFxProcessor;
import com.raldeza.suite.fx.processors.FxProcessListener;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.wave.models.WaveModel;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class FxTaskMonitor implements TaskMonitor {
    @Inject AudioModel audioModel;
    public final FxProcessListener callback = new TaskMonitorCallback(this);
    @Inject public WaveModel waveModel;
    @Inject ExceptionHandler exceptionHandler;
    public BaseFxProcessor processor = null;
    public boolean busy = false;
    public boolean applying = false;
    /**
     * -1 means no maximum is recorded yet; addListener replays any other value.
     */
    int maxProgress = -1;
    List<TaskListener> listeners = new LinkedList<TaskListener>();

    public FxTaskMonitor() {
        ComponentHolder.getComponent().inject(this);
    }

    /**
     * Does nothing unless applying is set. It reverts through restorePreviousAudio and reports an
     * IOException as critical. It clears applying even when restoring failed, so a second call
     * does nothing.
     */
    final void restoreAudio() {
        if (applying) {
            try {
                audioModel.restorePreviousAudio();
            } catch (IOException exception) {
                exceptionHandler.handle(new Exception("Could not restore original sound", exception), true);
            }
            applying = false;
        }
    }

    @Override
    public final void cancel() {
        if (applying)
            restoreAudio();
        else {
            // Before processed audio is loaded, this cancels the processor's current task, if
            // there is one, and drops the reference.
            BaseFxProcessor current = processor;
            if (current.currentTask != null) {
                current.currentTask.cancel(false);
                current.currentTask = null;
            }
        }

        busy = false;
    }

    @Override
    public final void addListener(TaskListener listener) {
        listeners.add(listener);
        // Late listeners still get the maximum that onStart stored.
        if (maxProgress != -1)
            listener.onMaxProgress(maxProgress);
    }

    @Override
    public final void reset() {
        // Only the stored maximum is cleared; the listeners, busy and applying stay as they are.
        maxProgress = -1;
    }

    @Override
    public final void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }
}
