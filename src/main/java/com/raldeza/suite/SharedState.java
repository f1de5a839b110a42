package com.raldeza.suite;

import android.graphics.Paint;

import java.util.Observer;

public final class SharedState {

    /**
     * One Paint shared by every caller; changing it affects all users.
     */
    public static final Paint paint = new Paint();

    public static final Runnable clearRunnable = ClearStateRunnable.get();

    public static final Observer stateObserver = StateObserver.get();

}
