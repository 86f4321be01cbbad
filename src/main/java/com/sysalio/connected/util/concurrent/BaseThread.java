package com.sysalio.connected.util.concurrent;

/**
 * A unit of background work. Subclasses do the work in {@link #run()} and report failures to
 * {@link #onError(Exception)}.
 */
public abstract class BaseThread extends Thread {

    public BaseThread() {
        super();
    }

    @Override
    public abstract void run();

    /**
     * Called with the exception the work failed with. Does nothing by default.
     */
    protected void onError(Exception e) {
    }
}
