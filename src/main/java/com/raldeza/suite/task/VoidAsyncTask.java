/*
 * AsyncTask that runs runInBackground on a worker thread, then calls onFinished from onPostExecute
 * on the UI thread. A cancelled task skips onFinished, because AsyncTask calls onCancelled
 * instead.
 */
package com.raldeza.suite.task;

import android.os.AsyncTask;

public abstract class VoidAsyncTask<T> extends AsyncTask<T, Void, Void> {
    @Override
    protected Void doInBackground(T[] params) {
        runInBackground();
        return null;
    }

    public abstract void runInBackground();

    @Override
    protected void onCancelled(Void result) {
        super.onCancelled(result);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        onFinished();
    }

    public void onFinished() {
    }
}
