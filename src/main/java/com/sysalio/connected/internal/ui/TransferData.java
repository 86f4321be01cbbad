/*
 * Holds a Bundle for DataSynchronizer.ISyncData; the constructor goes through setData, and the
 * Bundle is kept by reference, so later changes to it show through getData.
 */
package com.sysalio.connected.internal.ui;

import android.os.Bundle;

public class TransferData implements DataSynchronizer.ISyncData {

    private Bundle mData;

    public TransferData(Bundle data) {
        setData(data);
    }

    @Override
    public Bundle getData() {
        return mData;
    }

    @Override
    public void setData(Bundle data) {
        mData = data;
    }

    @Override
    public String toString() {
        return "TransferData [mData=" + mData + "]";
    }

}
