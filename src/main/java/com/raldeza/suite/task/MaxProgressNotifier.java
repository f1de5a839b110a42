/*
 * Holds a maximum fixed at construction. accept can be applied to any number of listeners and
 * gives each one the same value.
 */
package com.raldeza.suite.task;

import com.app.common.stream.Consumer;

/**
 * Carries the maximum to each listener's onMaxProgress.
 */
final class MaxProgressNotifier implements Consumer<TaskListener> {
    private final int value;

    MaxProgressNotifier(int value) {
        this.value = value;
    }

    @Override
    public final void accept(TaskListener listener) {
        listener.onMaxProgress(value);
    }
}
