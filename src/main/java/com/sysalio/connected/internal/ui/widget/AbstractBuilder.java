package com.sysalio.connected.internal.ui.widget;

import com.sysalio.connected.internal.ui.property.PropertyBag;
import com.sysalio.connected.ui.widget.CarWidget;

/**
 * Base of the widget builders: holds the id, text and properties every widget has.
 * 
 * @param <T>
 *            the concrete builder, returned by the setters for chaining.
 */
public abstract class AbstractBuilder<T extends AbstractBuilder<T>> {

    private int mId;

    private String mText;

    private PropertyBag mProperties;

    public T id(int val) {
        mId = val;
        return getThis();
    }

    public T text(String val) {
        mText = val;
        return getThis();
    }

    public T properties(PropertyBag val) {
        mProperties = val;
        return getThis();
    }

    public int getId() {
        return mId;
    }

    public String getText() {
        return mText;
    }

    public PropertyBag getProperties() {
        return mProperties;
    }

    public abstract CarWidget build();

    protected abstract T getThis();
}
