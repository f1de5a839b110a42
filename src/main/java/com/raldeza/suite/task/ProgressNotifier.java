package com.raldeza.suite.task;

import com.app.common.stream.a_2;

/**
 * Carries one progress value to each listener's onProgress.
 */
final class ProgressNotifier implements a_2 {
    private final int value;

    ProgressNotifier(int value) {
        this.value = value;
    }

    @Override
    public final void a(Object object) {
        int value = this.value;
        TaskListener listener = (TaskListener) object;
        listener.onProgress(value);
    }
}
