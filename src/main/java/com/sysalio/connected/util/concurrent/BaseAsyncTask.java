package com.sysalio.connected.util.concurrent;

import android.os.AsyncTask;

import com.sysalio.connected.internal.util.Logger;

/**
 * A base implementation for an AsyncTask, where the onErrorXxx methods should
 * be implemented with some error handling. The mechanism should be prevent any
 * silent clipping of an exception within an AsyncTask. The latter is due to the
 * fact that the thrown exception not leading to an ANR, as it's seen
 * <strong>after</strong> the thread is been finished.
 * 
 * <p>
 * This base AsyncTask refers to any subclass as an AsyncTask, but the
 * {@link BaseAsyncTask} hasn't be always the first base class the result
 * contains as a super class. This is required when mixing different interfaces
 * or retaining required the application interface.
 *
 * <p>
 * Subclasses must override the
 * {@link #doInBackground(Object[]) doInBackground} method to execute task in
 * the background thread.
 * 
 * @param <Params>
 *            the type of the parameters sent to the task upon execution.
 * @param <Progress>
 *            the type of the progress units published during the background
 *            computation.
 * @param <Result>
 *            the type of the result of the background computation.
 * 
 */
public abstract class BaseAsyncTask<Params, Progress, Result> {

    // CHECKSTYLE:OFF
    private static final Logger sLogger = Logger
            .getLogger("connected.library.util");
    // CHECKSTYLE:ON

    // FIXME: If we want to extend AsyncTask directly, it will conflict any
    // other interface within a subclass. AsyncTask has to be replaced by any
    // other implementation. A solution is; manage an instance
    // of the AsyncTask as a member inside the subclass. Together with the
    // instance of an {@link BaseAsyncTask}.

    /**
     * An instance of the Android AsyncTask, which will be executed on subclass
     * exceution.
     */
    private final AsyncTask<Params, Progress, Result> mTask = new AsyncTask<Params, Progress, Result>() {

        // The platform task is held as a member instead of being the superclass, so a subclass
        // stays free to extend another class. Every callback below catches Exception, logs it and
        // hands it to the matching onErrorXxx hook. An Error is not caught, and neither is an
        // exception thrown by an onErrorXxx hook itself.
        @Override
        protected void onPreExecute() {
            // If onPreExecute throws, onErrorPreExecute runs here on the UI thread and the
            // background work still starts afterwards.
            try {
                BaseAsyncTask.this.onPreExecute();
            } catch (Exception e) {
                // CHECKSTYLE:OFF
                sLogger.e(e,
                        "BaseAsyncTask: caught Exception during onPreExecute");
                // CHECKSTYLE:ON
                BaseAsyncTask.this.onErrorPreExecute(e);
            }
        }

        @Override
        protected void onPostExecute(Result result) {
            try {
                BaseAsyncTask.this.onPostExecute(result);
            } catch (Exception e) {

                // CHECKSTYLE:OFF
                sLogger.e(e,
                        "BaseAsyncTask: caught Exception during onPostExecute");
                // CHECKSTYLE:ON
                BaseAsyncTask.this.onErrorPostExecute(e);
            }
        }

        @Override
        protected void onCancelled() {
            try {
                BaseAsyncTask.this.onCancelled();
            } catch (Exception e) {
                // CHECKSTYLE:OFF
                sLogger.e(e,
                        "BaseAsyncTask: caught Exception during onCancelled");
                // CHECKSTYLE:ON
                BaseAsyncTask.this.onErrorCancelled(e);
            }
        }

        // This override does not call super, so the framework's default forwarding from
        // onCancelled(Result) to onCancelled() is not used. Instead BaseAsyncTask.onCancelled(Result)
        // forwards to BaseAsyncTask.onCancelled() by default. Failures from either variant
        // reach the same onErrorCancelled hook.
        @Override
        protected void onCancelled(Result result) {
            try {
                BaseAsyncTask.this.onCancelled(result);
            } catch (Exception e) {
                // CHECKSTYLE:OFF
                sLogger.e(e,
                        "BaseAsyncTask: caught Exception during onCancelled");
                // CHECKSTYLE:ON
                BaseAsyncTask.this.onErrorCancelled(e);
            }
        }

        // Runs on the background thread, and so does onErrorInBackground when it is called, so
        // neither may touch views.
        @Override
        protected Result doInBackground(Params... params) {
            // Starts as null so that a failed computation still returns. The task then finishes
            // normally and onPostExecute receives null unless the task was cancelled, so
            // subclasses must accept a null result.
            Result result = null;
            try {
                result = BaseAsyncTask.this.doInBackground(params);
            } catch (Exception e) {
                // CHECKSTYLE:OFF
                sLogger.e(e,
                        "BaseAsyncTask: caught Exception during doInBackground");
                // CHECKSTYLE:ON
                BaseAsyncTask.this.onErrorInBackground(e);
            }
            return result;
        }

    };

    /**
     * Only subclasses may be instantiated.
     */
    protected BaseAsyncTask() {
    }

    /**
     * Override this method to execute something before the actual task in
     * executing.
     */
    protected void onPreExecute() {
    }

    /**
     * Override this method to get the task's result, after task has been
     * finished.
     *
     * @param result the result.
     */
    protected void onPostExecute(Result result) {
    }

    /**
     * Override this method to implement any code after the task has been
     * cancelled.
     */
    protected void onCancelled() {
    }

    /**
     * Override this method to implement any code after the task has been
     * cancelled.
     *
     * @param result the result.
     */
    protected void onCancelled(Result result) {
        onCancelled();
    }

    /**
     * Implement your codes to run background task. This is called within
     * separate Thread of UI thread.
     *
     * @param params the passed arguments as array.
     * @return the task's result.
     */
    protected abstract Result doInBackground(Params... params);

    /**
     * Implementing this method of empty is as task after on post execute is
     * done. A realization will lead to a more unified error handling of such
     * AsyncTasks.
     *
     * @param exception The Exception from onPostExecute
     */
    protected abstract void onErrorPostExecute(Exception exception);

    /**
     * Implementing this method of empty is as task after on pre execute is
     * done. A realization will lead to a more unified error handling of such
     * AsyncTasks.
     *
     * @param exception The Exception from onPreExecute
     */
    protected abstract void onErrorPreExecute(Exception exception);

    /**
     * Implementing this method of empty is as task after on cancelled is done.
     * A realization will lead to a more unified error handling of such
     * AsyncTasks.
     *
     * @param exception The Exception from onCancelled
     */
    protected abstract void onErrorCancelled(Exception exception);

    /**
     * Implementing this method of empty is as task doInBakckground is done. A
     * realization will lead to a more unified error handling of such
     * AsyncTasks.
     *
     * @param exception The exception from doInBackground
     */
    protected abstract void onErrorInBackground(Exception exception);

    // --- public methods ---------------------------------------------------

    /**
     * Attempts to cancel execution of the corresponding AsyncTask. This attempt
     * will fail if the task has already completed, already been cancelled, or
     * could not be cancelled for some other reason. If successful, and this
     * task has not started when cancel is called, this task should never run.
     * If the task has already started, then the mayInterruptifRunning parameter
     * determines whether the thread executing this task should be interrupted
     * in an attempt to stop the task.
     * <p>
     * Calling this method will result in onCancelled(Object) being invoked on
     * the UI thread after doInBackground(Object[]) returns. Calling this method
     * guarantees that onPostExecute(Object) is never invoked. After invoking
     * this method, you should check the value returned by isCancelled()
     * periodically from doInBackground(Object[]) to finish the task as early as
     * possible.
     *
     * @param mayInterruptIfRunning
     *            true if the thread executing this task should be interrupted;
     *            otherwise, in progress tasks are allowed to complete.
     * @return false if the task could not be cancelled, typically because it
     *         has already completed normally; true otherwise
     * @see AsyncTask#cancel(boolean)
     * @see AsyncTask#isCancelled()
     */
    public boolean cancel(final boolean mayInterruptIfRunning) {
        // After a successful cancel, the framework calls the cancel callbacks instead of
        // onPostExecute, so the result of doInBackground reaches onCancelled(Result).
        return mTask.cancel(mayInterruptIfRunning);
    }

    /**
     * Executes task on a separate Thread of UI thread.
     * 
     * @param params optional arguments which are passed to the Task.
     * @see AsyncTask#execute(Object[])
     */
    public void execute(Params... params) {
        // mTask is final and an AsyncTask can only be executed once, so a second call on the same
        // instance throws IllegalStateException. Create a new BaseAsyncTask for each run.
        mTask.execute(params);
    }

    /**
     * Indicates whether task is canceled or not.
     * 
     * @return true if task is canceled, false otherwise.
     * @see AsyncTask#isCancelled()
     */
    public boolean isCancelled() {
        return mTask.isCancelled();
    }

}
