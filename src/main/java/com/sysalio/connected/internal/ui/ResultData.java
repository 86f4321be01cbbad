package com.sysalio.connected.internal.ui;

import android.os.Bundle;

/**
 * This class represents the result of an application call to the function
 * requestResult in UiAdapter. It holds the stateId, requestCode and the result
 * code which are passed to the function. It also holds the result data which is
 * sent async from head unit. The flag isReady is used to determine when this
 * result is ready to be used by getResult() method call from application.
 * 
 */
public class ResultData extends TransferData {
    private boolean isReady;
    private int mRequestCode;
    private int mResultCode;
    /**
     * All fields stay mutable after construction; ResultDataSynchronizer.copyToId overwrites them
     * on matching entries.
     */
    private int mStateId;

    /**
     * Default constructor
     * 
     * @param stateId
     *            the id of the associated state
     * @param data
     *            the data received for this stateId
     * @param requestCode
     *            the requestCode passed from app for this stateId
     * @param resultCode
     *            the result code passed from app for this stateId
     * @param isReady
     *            true if readyFlag is supposed to be set initially, else false
     */
    public ResultData(int stateId, Bundle data, int requestCode, int resultCode, boolean isReady) {
        // The data goes to TransferData; the other fields use the same setters that later updates
        // use.
        super(data);

        setStateId(stateId);
        setRequestCode(requestCode);
        setResultCode(resultCode);
        setReady(isReady);
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public void setRequestCode(int requestCode) {
        this.mRequestCode = requestCode;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public void setResultCode(int resultCode) {
        this.mResultCode = resultCode;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setReady(boolean isReady) {
        this.isReady = isReady;
    }

    public int getStateId() {
        return mStateId;
    }

    public void setStateId(int stateId) {
        this.mStateId = stateId;
    }

    @Override
    public String toString() {
        // The data bundle is left out of this text.
        return "ResultData [mStateId=" + mStateId + ", mRequestCode=" + mRequestCode
                + ", mResultCode=" + mResultCode + ", isReady=" + isReady + "]";
    }
}
