/*
 * Holds the text id, the speech text id and the preinstalled flag for a model, set through a
 * chaining Builder whose build copies its fields into a new instance. All three values stay
 * changeable through setters after construction, and toString appends them to the base output.
 */
package com.sysalio.connected.internal.ui.model;

/**
 * The vehicle side textid model. Tells a model the textid or speechtextid it should have.
 */
public class TextIdModel extends DataModel {

    public static class Builder {

        private final int mId;
        private ModelType mType;
        private boolean isPreinstalled;
        private int mSpeechTextId;
        private int mTextId;

        public Builder(int id) {
            mId = id;
        }

        public Builder modelType(ModelType val) {
            mType = val;
            return this;
        }

        public Builder isPreinstalled(boolean val) {
            isPreinstalled = val;
            return this;
        }

        public Builder speechTextId(int val) {
            mSpeechTextId = val;
            return this;
        }

        public Builder textId(int val) {
            mTextId = val;
            return this;
        }

        /**
         * Each call builds a fresh model from the builder's current fields, so one builder can
         * make several; unset fields default to zero, false and a null type.
         */
        public TextIdModel build() {
            return new TextIdModel(this);
        }
    }

    private boolean isPreinstalled;
    private int mSpeechTextId;
    private int mTextId;

    /**
     * Routes the values through the public setters; the three fields are independent, so the order
     * of these calls does not matter.
     */
    private TextIdModel(Builder builder) {
        super(builder.mId, builder.mType);

        setTextId(builder.mTextId);
        setPreinstalled(builder.isPreinstalled);
        setSpeechTextId(builder.mSpeechTextId);
    }

    public void setPreinstalled(boolean _preinstalled) {
        isPreinstalled = _preinstalled;
    }

    public boolean isPreinstalled() {
        return isPreinstalled;
    }

    public void setSpeechTextId(int _speechTextId) {
        mSpeechTextId = _speechTextId;
    }

    public int getSpeechTextId() {
        return mSpeechTextId;
    }

    public void setTextId(int _textId) {
        mTextId = _textId;
    }

    public int getTextId() {
        return mTextId;
    }

    @Override
    public String toString() {
        String toString = super.toString();
        toString += " textId = " + mTextId + "\n";
        toString += " speechTextId = " + mSpeechTextId + "\n";
        toString += " preinst = " + (isPreinstalled ? "TRUE" : "FALSE") + "\n";
        return toString;
    }

    @Override
    String getModelClass() {
        return "textIdModel";
    }

}
