/*
 * Holds app-wide static values: one shared Paint and the shared no-op Runnable and Observer
 * instances.
 */
package com.raldeza.suite;

import android.graphics.Paint;

import java.util.Observer;

public final class SharedState {

    public static final Paint paint = new Paint();

    public static final Runnable noOpRunnable = NoOpRunnable.get();

    public static final Observer noOpObserver = NoOpObserver.get();

}
