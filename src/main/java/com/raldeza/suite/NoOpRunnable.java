/*
 * Shared do-nothing Runnable; get returns the one instance built at class load, and run ignores
 * the call.
 */
package com.raldeza.suite;

final class NoOpRunnable implements Runnable {

    private static final NoOpRunnable
            INSTANCE = new NoOpRunnable();

    private NoOpRunnable() {
    }

    static Runnable get() {
        return INSTANCE;
    }

    @Override
    public final void run() {
        // does nothing
    }
}
