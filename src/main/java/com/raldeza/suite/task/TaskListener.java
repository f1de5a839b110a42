package com.raldeza.suite.task;

public interface TaskListener {
    void onComplete();
    void onError(Exception exception);
    void onProgress(int progress);
    /**
     * Sent once the maximum is known, and again to listeners added afterwards.
     */
    void onMaxProgress(int maxProgress);
}
