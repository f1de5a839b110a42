/*
 * Carries one progress value to each listener it is given; CodecProgressListener builds a new one
 * for every update.
 */
package com.raldeza.suite.task;

import com.app.common.stream.Consumer;

final class ProgressNotifier implements Consumer<TaskListener> {
    private final int value;

    ProgressNotifier(int value) {
        this.value = value;
    }

    @Override
    public final void accept(TaskListener listener) {
        listener.onProgress(value);
    }
}
