package com.raldeza.suite.task;

import com.app.common.stream.a_2;

/**
 * Stateless, so one shared instance serves every successful run and every late listener.
 */
final class TaskSuccessNotifier implements a_2 {
    private static final TaskSuccessNotifier INSTANCE =
            new TaskSuccessNotifier();

    private TaskSuccessNotifier() {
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
