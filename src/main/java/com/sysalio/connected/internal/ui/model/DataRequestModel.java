/*
 * A data model with no fields of its own, reporting raDataRequestModel as its class name.
 */
package com.sysalio.connected.internal.ui.model;

public class DataRequestModel extends DataModel {

    public DataRequestModel(int id, ModelType type) {
        super(id, type);
    }

    @Override
    String getModelClass() {
        return "raDataRequestModel";
    }
}
