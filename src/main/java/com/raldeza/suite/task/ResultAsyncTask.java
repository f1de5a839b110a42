/*
 * AsyncTask without input parameters whose background result is whatever the subclass's compute
 * returns.
 */
package com.raldeza.suite.task;

import android.os.AsyncTask;

public abstract class ResultAsyncTask<T, U> extends AsyncTask<Void, T, U> {
    public abstract U compute();

    @Override
    protected U doInBackground(Void[] params) {
        return compute();
    }
}
