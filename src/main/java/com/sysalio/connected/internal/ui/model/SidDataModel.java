package com.sysalio.connected.internal.ui.model;

/**
 * Stores a service id beside id and type. getModelClass is not overridden, so toString prints
 * "unknown" as the class name.
 */
public class SidDataModel extends Model {

    private final int mSid;

    /**
     * Default constructor of {@link SidDataModel}.
     * @param id
     *            Id of the model.
     * @param type
     *            Type of the model.
     * @param sId
     *            Identifying the ServiceID for listening for data.
     */
    public SidDataModel(int id, ModelType type, int sId) {
        super(id, type);

        mSid = sId;
    }

    public int getSid() {
        return mSid;
    }
}
