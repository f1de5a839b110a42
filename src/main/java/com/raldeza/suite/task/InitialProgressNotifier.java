package com.raldeza.suite.task;

import com.app.common.stream.Consumer;

/**
 * Carries the start value to each listener's onInitialProgress.
 */
final class InitialProgressNotifier implements Consumer {
    private final int value;

    InitialProgressNotifier(int value) {
        this.value = value;
    }

    @Override
    public final void accept(Object object) {
        int value = this.value;
        TaskListener listener = (TaskListener) object;
        listener.onInitialProgress(value);
    }
}
