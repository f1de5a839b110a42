package com.raldeza.suite.task;

import com.app.common.stream.a_2;

/**
 * Shared stateless instance that calls onComplete on each TaskListener it is given.
 */
final class TaskCompleteNotifier implements a_2 {
    private static final TaskCompleteNotifier INSTANCE = new TaskCompleteNotifier();

    private TaskCompleteNotifier() {
    }

    public static a_2 get() {
        return INSTANCE;
    }

    @Override
    public final void a(Object object) {
        TaskListener listener = (TaskListener) object;
        listener.onComplete();
    }
}
