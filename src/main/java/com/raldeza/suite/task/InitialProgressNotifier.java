package com.raldeza.suite.task;

import com.app.common.stream.Consumer;

/**
 * Carries the start value to each listener's onInitialProgress.
 */
final class InitialProgressNotifier implements Consumer<TaskListener> {
    private final int value;

    InitialProgressNotifier(int value) {
        this.value = value;
    }

    @Override
    public final void accept(TaskListener listener) {
        listener.onInitialProgress(value);
    }
}
