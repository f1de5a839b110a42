package com.raldeza.suite.fx.main.mediators;

import com.raldeza.suite.fx.main.views.FxActivityCallbacks;
import com.raldeza.suite.fx.processors.BaseFxProcessor;
import com.raldeza.suite.fx.processors.FxProcessTask;
import com.raldeza.suite.task.FxTaskMonitor;

import java.io.File;
import java.io.IOException;

/**
 * Handles actions from the activity. It starts effect processing, switches fragments, and logs
 * accept and undo events.
 */
final class FxMediatorCallbacks implements FxActivityCallbacks {
    final FxMediator mediator;

    FxMediatorCallbacks(FxMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void onFabClick() {
        // Show the progress and start processing the effect after a delay.
        mediator.view.showProgressFragment();
        // Runs 500 ms later on the handler's thread. The source file goes to deleteUnused before
        // the temporary file is created, so this happens even when creation fails.
        mediator.handler.postDelayed(() -> {
            // Delete the original file.
            mediator.fileManager.deleteUnused(mediator.audioModel.currentSource.file);
            FxTaskMonitor fxTaskMonitor = mediator.fxTaskMonitor;
            // busy is set before the temporary file exists, so it stays true if creation fails
            // and the method returns.
            fxTaskMonitor.busy = true;
            BaseFxProcessor processor = fxTaskMonitor.processor;
            // The selection bounds are read once here. Later selection changes do not reach this
            // task.
            int selectionStart = fxTaskMonitor.waveModel.getSelectionStart();
            int selectionEnd = fxTaskMonitor.waveModel.getSelectionEnd();
            File file;
            try {
                file = processor.fileManager.createTempFile();
            } catch (IOException e) {
                // On failure the error is reported, no task is started, and the progress fragment
                // stays shown.
                processor.exceptionHandler.handle(new Exception("Could not create a temporary file.", e), false);
                return;
            }
            processor.currentTask = new FxProcessTask(processor, file, selectionStart, selectionEnd);
            processor.currentTask.execute();

        }, 500);
    }

    @Override
    public final void onProgressCancelled() {
        mediator.view.showParametersFragment();
    }

    @Override
    public final void onProgressComplete() {
        // With a result applied, completion shows the apply screen. Otherwise it goes back to
        // parameters.
        if (mediator.fxTaskMonitor.applying) mediator.view.showApplyFragment();
        else mediator.view.showParametersFragment();
    }

    @Override
    public final void onAcceptRequested() {
        // applying is cleared before finishing. effect must be non-null, or the name() calls below
        // throw NullPointerException.
        mediator.fxTaskMonitor.applying = false;
        mediator.view.finishWithResult();
        mediator.analytics.logSelectContent("FxAccept", mediator.effect.name());
        mediator.analytics.sendEvent("FxAccept",
                mediator.effect.name(), null);
    }

    @Override
    public final void onCancelRequested() {
        // Undo needs an applied result. Otherwise cancel closes the activity without logging
        // anything.
        if (mediator.fxTaskMonitor.applying) {
            mediator.fxTaskMonitor.cancel();
            mediator.view.showParametersFragment();
            mediator.analytics.logSelectContent("FxUndo", mediator.effect.name());
            mediator.analytics.sendEvent("FxUndo",
                    mediator.effect.name(), null);
        }
        else mediator.view.closeActivity();
    }
}
