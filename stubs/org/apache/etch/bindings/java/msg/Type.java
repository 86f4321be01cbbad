/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.msg;

import java.util.HashMap;
import java.util.Map;

/**
 * A message or struct type. It knows its fields through their validators: a field that has none
 * is not accepted from the peer. It also holds what a call needs: the field of its answer, the
 * type of its reply, the helper that turns its values into structs, and the stub helper that
 * serves it.
 */
public final class Type {

    private final String mName;

    private final Map<Field, Validator> mValidators = new HashMap<Field, Validator>();

    private final Map<Integer, Field> mFields = new HashMap<Integer, Field>();

    private Field mResponseField;

    private Type mResult;

    private Class<?> mComponentType;

    private ImportExportHelper mImportExportHelper;

    private Object mStubHelper;

    private boolean mLocked;

    public Type(String name) {
        mName = name;
    }

    public int getId() {
        return mName.hashCode();
    }

    public String getName() {
        return mName;
    }

    /**
     * Adds a validator for the field. A second one for the same field widens it: a value passes if
     * either accepts it (a result field takes the value or one of the exceptions).
     */
    public void putValidator(Field field, final Validator validator) {
        if (mLocked) {
            throw new IllegalStateException("type " + mName + " is locked");
        }
        final Validator old = mValidators.get(field);
        mValidators.put(field, old == null ? validator : new Validator() {
            @Override
            public Object validateValue(Object value) {
                try {
                    return old.validateValue(value);
                } catch (IllegalArgumentException e) {
                    return validator.validateValue(value);
                }
            }
        });
        mFields.put(field.getId(), field);
    }

    public Validator getValidator(Field field) {
        return mValidators.get(field);
    }

    /** @return the field of this type with that id, or null. */
    public Field getField(int id) {
        return mFields.get(id);
    }

    public void setResponseField(Field field) {
        mResponseField = field;
    }

    public Field getResponseField() {
        return mResponseField;
    }

    public void setResult(Type result) {
        mResult = result;
    }

    public Type getResult() {
        return mResult;
    }

    public void setComponentType(Class<?> componentType) {
        mComponentType = componentType;
    }

    public void setImportExportHelper(ImportExportHelper helper) {
        mImportExportHelper = helper;
    }

    public ImportExportHelper getImportExportHelper() {
        return mImportExportHelper;
    }

    public void setStubHelper(Object stubHelper) {
        mStubHelper = stubHelper;
    }

    public Object getStubHelper() {
        return mStubHelper;
    }

    /** No validator may be added after this. */
    public void lock() {
        mLocked = true;
    }

    @Override
    public String toString() {
        return mName;
    }
}
