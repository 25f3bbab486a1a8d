// Stand-in for an outside library's AsyncTask, written from EvalTask's calls; it hands each step on
// to android.os.AsyncTask.
package io.a.a.a.a.c;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public abstract class a_2<Params, Progress, Result> {
    /** The executor that runs tasks side by side. */
    public static final Executor b_4 = AsyncTask.THREAD_POOL_EXECUTOR;

    private final AsyncTask<Params, Progress, Result> task = new AsyncTask<Params, Progress, Result>() {
        @Override
        protected void onPreExecute() {
            a();
        }

        @Override
        protected Result doInBackground(Params[] params) {
            return a(params);
        }

        @Override
        protected void onPostExecute(Result result) {
            a(result);
        }
    };

    /** Runs before the background work, on the main thread. */
    protected void a() {
    }

    /** The background work. */
    protected abstract Result a(Params[] params);

    /** Gets the background work's result, on the main thread. */
    protected void a(Result result) {
    }

    /** Starts the task on the given executor. */
    @SafeVarargs
    public final void a(Executor executor, Params... params) {
        task.executeOnExecutor(executor, params);
    }

    /** Cancels the task. */
    public final void a(boolean mayInterruptIfRunning) {
        task.cancel(mayInterruptIfRunning);
    }

    /** Whether the task was cancelled. */
    public final boolean f() {
        return task.isCancelled();
    }
}
