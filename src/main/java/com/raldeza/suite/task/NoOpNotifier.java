package com.raldeza.suite.task;

import com.app.common.stream.a_2;

/**
 * Notifier that ignores its listener, used while no result exists.
 */
final class NoOpNotifier implements a_2 {
    private static final NoOpNotifier INSTANCE = new NoOpNotifier();

    private NoOpNotifier() {
    }

    public static a_2 get() {
        return INSTANCE;
    }

    @Override
    public final void a(Object object) {
        // purposefully do nothing
    }
}
