package com.raldeza.suite.task;

import com.app.common.stream.a_2;

/**
 * Carries the start value to each listener's onInitialProgress.
 */
final class InitialProgressNotifier implements a_2 {
    private final int value;

    InitialProgressNotifier(int value) {
        this.value = value;
    }

    @Override
    public final void a(Object object) {
        int value = this.value;
        TaskListener listener = (TaskListener) object;
        listener.onInitialProgress(value);
    }
}
