/*
 * Base model with a fixed id and type; toString builds its text from getModelClass, which
 * subclasses in this package override, followed by the id and the type.
 */
package com.sysalio.connected.internal.ui.model;

import com.sysalio.connected.internal.ui.RhmiObject;

public class Model implements RhmiObject {

    private final int mId;
    private final ModelType mType;

    public Model(int id, ModelType type) {
        this.mId = id;
        this.mType = type;
    }

    @Override
    public int getId() {
        return mId;
    }

    public ModelType getType() {
        return mType;
    }

    @Override
    public String toString() {
        String toString = getModelClass();
        toString += " id = " + this.getId() + "\n";
        // A null type is allowed and is simply left out of the output.
        if (null != mType) {
            toString += " modelType = " + mType.toString() + "\n";
        }
        return toString;
    }

    /**
     * @return modelClass name of the model.
     *         Overwritten in subclasses.
     */
    String getModelClass() {
        // Subclasses that do not override this print as unknown.
        return "unknown";
    };
}
