/*
 * Gauge data model built through a nested Builder: each builder method records one field and
 * returns the builder for chaining, and build copies those fields into a new gauge. Increment, min
 * and max are fixed after construction; only the current value can change.
 */
package com.sysalio.connected.internal.ui.model;

public class GaugeModel extends DataModel {

    public static class Builder {

        private final int mId;
        private ModelType mType;
        private int mIncrement;
        private int mMax;
        private int mMin;
        private int mValue;

        public Builder(int id) {
            mId = id;
        }

        public Builder modelType(ModelType val) {
            mType = val;
            return this;
        }

        public Builder increment(int val) {
            mIncrement = val;
            return this;
        }

        public Builder maxValue(int val) {
            mMax = val;
            return this;
        }

        public Builder minValue(int val) {
            mMin = val;
            return this;
        }

        public Builder currentValue(int val) {
            mValue = val;
            return this;
        }

        /**
         * Fields never set keep Java defaults, so new Builder(5).build() yields id 5, a null type
         * and zero for increment, min, max and value; nothing checks that min ≤ value ≤ max.
         */
        public GaugeModel build() {
            return new GaugeModel(this);
        }
    }

    private final int mIncrement;
    private final int mMax;
    private final int mMin;

    private int mValue;

    private GaugeModel(Builder builder) {
        super(builder.mId, builder.mType);

        mIncrement = builder.mIncrement;
        mMax = builder.mMax;
        mMin = builder.mMin;

        setValue(builder.mValue);
    }

    public int getIncrement() {
        return mIncrement;
    }

    public int getMax() {
        return mMax;
    }

    public int getMin() {
        return mMin;
    }

    /**
     * Stores the value as given, without clamping it to min and max.
     */
    public void setValue(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        String toString = super.toString();
        toString += " increment = " + this.mIncrement + "\n";
        toString += " min = " + this.mMin + "\n";
        toString += " max = " + this.mMax + "\n";
        toString += " value = " + mValue + "\n";
        return toString;
    }

    @Override
    String getModelClass() {
        return "raGaugeModel";
    }
}
