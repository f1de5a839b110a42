/*
 * Process-wide static slot for the current TaskMonitor; getInstance returns null until setInstance
 * is called.
 */
package com.raldeza.suite.task;

public final class TaskMonitorHolder {
    private static TaskMonitor instance = null;

    public static TaskMonitor getInstance() {
        return instance;
    }

    public static void setInstance(TaskMonitor newInstance) {
        instance = newInstance;
    }
}
