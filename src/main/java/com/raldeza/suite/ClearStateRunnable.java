package com.raldeza.suite;

/**
 * Singleton Runnable that does nothing, for places that need a Runnable.
 */
final class ClearStateRunnable implements Runnable {

    private static final ClearStateRunnable
            INSTANCE = new ClearStateRunnable();

    private ClearStateRunnable() {
    }

    static Runnable get() {
        return INSTANCE;
    }

    @Override
    public final void run() {
        // does nothing
    }
}
