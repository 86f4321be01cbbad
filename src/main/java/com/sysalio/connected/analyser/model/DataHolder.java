/*
 * Holds the latest engine info in one shared instance and notifies at most one registered listener
 * each time new engine info is set.
 */
package com.sysalio.connected.analyser.model;

import com.sysalio.connected.car.data.EngineInfo;

public final class DataHolder {

    private static DataHolder sInstance;

    private EngineInfo mEngineInfo;
    private EngineInfoCDSListener mListener;

    private DataHolder() {
    }

    /**
     * Synchronized, so two first calls made at the same moment still produce a single instance.
     */
    public static synchronized DataHolder getInstance() {

        if (sInstance == null) {
            sInstance = new DataHolder();
        }
        return sInstance;
    }

    public EngineInfo getEngineInfo() {
        return mEngineInfo;
    }

    /**
     * The value is stored before the listener is called, so the listener can read it back through
     * getEngineInfo.
     */
    public void setEngineInfo(EngineInfo engineInfo) {
        mEngineInfo = engineInfo;
        if (null != mListener) {
            mListener.engineInfoAvailable();
        }
    }

    /**
     * This replaces any earlier listener. Engine info that was set before registration is not
     * reported to the new listener.
     */
    public void registerEngineInfoListener(EngineInfoCDSListener listener) {
        mListener = listener;
    }
}
