package com.sysalio.connected.socialsettings.model;

import com.sysalio.connected.util.db.IdentifieableEntity;

/**
 * Base model class for all models in the Social Settings app, provides generic ability the set a
 * sort order. Inherits the generic id getter/setter implementation of {@link IdentifieableEntity}.
 * 
 */
public class BaseSocialSettingsModel extends IdentifieableEntity<Long> {

    /**
     * The serial version.
     */
    private static final long serialVersionUID = -1435601516134000339L;
    
    /**
     * Sort order defaults to 0 until setSortOrder is called. The id given to the constructor is
     * held by IdentifieableEntity.
     */
    private int mSortOrder;

    public BaseSocialSettingsModel(Long id) {
        super(id);
    }
    
    public int getSortOrder() {
        return mSortOrder;
    }

    public void setSortOrder(int sortOrder) {
        mSortOrder = sortOrder;
    }
}
