/*
 * Base for models that carry data; its class name is raDataModel.
 */
package com.sysalio.connected.internal.ui.model;

public class DataModel extends Model {

    public DataModel(int id, ModelType type) {
        super(id, type);
    }

    @Override
    String getModelClass() {
        return "raDataModel";
    }
}
