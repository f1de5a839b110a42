package com.raldeza.suite.task;

import com.app.common.stream.a_2;

/**
 * Holds one exception, so the same error can be delivered again to listeners added later.
 */
final class TaskErrorNotifier implements a_2 {
    private final Exception error;

    TaskErrorNotifier(Exception error) {
        this.error = error;
    }

    @Override
    public final void a(Object object) {
        Exception error = this.error;
        TaskListener listener = (TaskListener) object;
        listener.onError(error);
    }
}
