package com.sysalio.connected.socialsettings.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Provides access to all daos and therefore absoulutely maintains the same
 * creation and contract.
 */
public class DaoManager  {

    private final PostTemplateDao mPostTemplateDao;

    /**
     * @param database reference to the write supporting database.
     */
    public DaoManager(final SQLiteDatabase database) {
        // The one PostTemplateDao shares the passed database, so every caller of
        // getPostTemplateDao works on the same instance.
        mPostTemplateDao = new PostTemplateDao(database);
    }

    public PostTemplateDao getPostTemplateDao() {
        return mPostTemplateDao;
    }
}
