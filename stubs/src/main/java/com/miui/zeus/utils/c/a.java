/*
 * Stand-in for the Xiaomi Mimo ad SDK's task: runs execute() and logs its failure.
 */
package com.miui.zeus.utils.c;

import com.miui.zeus.a.e;

public abstract class a implements Runnable {
    private final String taskId;
    private final String reference;

    public a(String taskId, String reference) {
        this.taskId = taskId;
        this.reference = reference;
    }

    protected abstract void execute() throws Exception;

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception ex) {
            e.b("Task", "task " + taskId + " (" + reference + ") failed", ex);
        }
    }
}
