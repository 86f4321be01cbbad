package com.sysalio.connected.internal.ui;

/**
 * This class is responsible to create a single instance of the
 * RhmiAdapterWrapper per application
 */
public class RhmiAdapterWrapperProvider implements IServiceProvider {
    private RhmiAdapterWrapper mRhmiAdapterWrapper = null;

    /**
     * synchronized so that concurrent first calls create a single wrapper. The wrapper keeps the
     * appName of the first call, and names passed later are ignored.
     */
    @Override
    public synchronized Object getService(String appName) {
        if (mRhmiAdapterWrapper == null) {
            mRhmiAdapterWrapper = new RhmiAdapterWrapper(appName, -1);
        }
        return mRhmiAdapterWrapper;
    }
}
