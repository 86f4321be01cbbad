/*
 * A model without extra state whose toString output starts with raListModel.
 */
package com.sysalio.connected.internal.ui.model;

public class ListModel extends Model {

    public ListModel(int id, ModelType type) {
        super(id, type);
    }

    @Override
    String getModelClass() {
        return "raListModel";
    }

}
