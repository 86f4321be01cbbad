/*
 * Wraps one Categories value. The field is final and set once by the constructor, which accepts
 * null without any check.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.analyser.util.Categories;

public class CategoriesEvent {
    
    private final Categories mCategories;

    public CategoriesEvent(Categories categories) {
        mCategories = categories;
    }

    public Categories getCategories() {
        return mCategories;
    }

    @Override
    public String toString() {
        return "CategoriesEvent [mCategories=" + mCategories + "]";
    }
}
