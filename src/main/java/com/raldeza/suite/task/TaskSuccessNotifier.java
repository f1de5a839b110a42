package com.raldeza.suite.task;

import com.app.common.stream.Consumer;

/**
 * Stateless, so one shared instance serves every successful run and every late listener.
 */
final class TaskSuccessNotifier implements Consumer {
    private static final TaskSuccessNotifier INSTANCE =
            new TaskSuccessNotifier();

    private TaskSuccessNotifier() {
    }

    public static Consumer get() {
        return INSTANCE;
    }

    @Override
    public final void accept(Object object) {
        TaskListener listener = (TaskListener) object;
        listener.onComplete();
    }
}
