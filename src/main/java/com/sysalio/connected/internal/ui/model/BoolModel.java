package com.sysalio.connected.internal.ui.model;

/**
 * Holds one boolean. toString adds it as TRUE or FALSE after the base fields.
 */
public class BoolModel extends DataModel {

    private boolean mValue;

    /**
     * Default constructor of BoolModel.
     *
     * @param id
     *            Id of the model.
     * @param type
     *            Type of the model.
     * @param value
     *            Value associated to the model.
     */
    public BoolModel(int id, ModelType type, boolean value) {
        super(id, type);

        setValue(value);
    }

    /**
     * Sets the value of the model.
     * @param value
     *            Value to be set.
     */
    public void setValue(boolean value) {
        mValue = value;
    }

    /**
     * Gets the value of the model.
     *
     * @return Value associated to the model.
     */
    public boolean getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        String toString = super.toString();
        toString += " value = " + (mValue ? "TRUE" : "FALSE") + "\n";
        return toString;
    }

    @Override
    String getModelClass() {
        return "raBoolModel";
    }
}
