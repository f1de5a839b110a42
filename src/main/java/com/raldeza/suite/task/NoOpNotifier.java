/*
 * Shared notifier that ignores every listener. BackgroundTask.reset installs it, so addListener
 * replays no completion or error until one occurs.
 */
package com.raldeza.suite.task;

import com.app.common.stream.Consumer;

final class NoOpNotifier implements Consumer<TaskListener> {
    private static final NoOpNotifier INSTANCE = new NoOpNotifier();

    private NoOpNotifier() {
    }

    public static Consumer<TaskListener> get() {
        return INSTANCE;
    }

    @Override
    public final void accept(TaskListener listener) {
        // purposefully do nothing
    }
}
