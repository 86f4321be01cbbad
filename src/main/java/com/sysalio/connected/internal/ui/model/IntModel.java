package com.sysalio.connected.internal.ui.model;

/**
 * The value is fixed at construction. setValue is private here, unlike in BoolModel and
 * GaugeModel.
 */
public class IntModel extends DataModel {

    private int mValue;

    /**
     * Default constructor of IntModel.
     *
     * @param id
     *            Id of the model.
     * @param type
     *            Type of the model.
     * @param value
     *            Value associated to the model.
     */
    public IntModel(int id, ModelType type, int value) {
        super(id, type);

        setValue(value);
    }

    /**
     * Gets the value of the model.
     *
     * @return Value associated to the model.
     */
    public int getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        String toString = super.toString();
        toString += " value = " + mValue + "\n";
        return toString;
    }

    /**
     * Private, so only the constructor assigns the value.
     */
    private void setValue(int value) {
        mValue = value;
    }

    @Override
    String getModelClass() {
        return "raIntModel";
    }
}
