/*
 * Holds a format string, the id of a model tied to it, and a list of child models that can be
 * searched by id.
 */
package com.sysalio.connected.internal.ui.model;

import java.util.List;

public class FormatDataModel extends Model {

    private String mFormatString;
    private final int mFormatStringModelId;
    private final List<Model> mModels;

    public FormatDataModel(int id, ModelType type, String formatString, int formatStringModelId,
            List<Model> models) {
        super(id, type);

        mFormatString = formatString;
        mFormatStringModelId = formatStringModelId;
        mModels = models;
    }

    public String getFormatString() {
        return mFormatString;
    }

    public void setFormatString(String formatString) {
        this.mFormatString = formatString;
    }

    public int getFormatStringModel() {
        return mFormatStringModelId;
    }

    public List<Model> getModels() {
        return mModels;
    }

    /**
     * Linear scan that returns the first model whose id matches, or null when none does or the
     * list is empty; for ids [3, 7, 7] and id 7 it returns the element at index 1.
     */
    public Model getModel(int id) {
        Model model = null;
        for (Model m : mModels) {
            if (m.getId() == id) {
                model = m;
                break;
            }
        }

        return model;
    }

    @Override
    String getModelClass() {
        return "dataFormatModel";
    }

}
