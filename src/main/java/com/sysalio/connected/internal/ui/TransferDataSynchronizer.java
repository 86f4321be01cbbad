package com.sysalio.connected.internal.ui;

/**
 * Holds the Bundles handed from one car activity to the one it starts.
 */
public class TransferDataSynchronizer extends DataSynchronizer<TransferData> {

    public TransferDataSynchronizer() {
        super();
    }
}
