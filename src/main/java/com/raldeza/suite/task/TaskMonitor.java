/*
 * Common contract for BackgroundTask and FxTaskMonitor: cancel, listener registration, and
 * clearing replayed state.
 */
package com.raldeza.suite.task;

public interface TaskMonitor {
    void cancel();
    void addListener(TaskListener listener);
    void reset();
    void removeListener(TaskListener listener);
}
