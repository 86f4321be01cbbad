package com.sysalio.connected.socialsettings.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.socialsettings.model.PostTemplateCondition;
import com.sysalio.connected.socialsettings.model.PostTemplateEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Define all SQL elements for database creation and modification.
 */
public class DbHelper extends SQLiteOpenHelper {

    /**
     * the name of the database.
     */
    private static final String DATABASE_NAME = "social_settings.db";

    /**
     * The version started by 1.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * the context used to load the template texts.
     */
    private final Context mContext;

    /**
     * Null until importPredefinedPostTemplates compiles it; insertPredefinedPostTemplates relies
     * on that having happened first.
     */
    private SQLiteStatement statementInsertPostTemplate;

    private static final Logger sLogger = Logger.getLogger("connected.socialsettings");

    /**
     * Default constructor.
     *
     * @param context the context the handler get used
     */
    public DbHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        statementInsertPostTemplate = null;
    }

    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase) {
        // The table must exist before the predefined templates are inserted into it.
        sqLiteDatabase.execSQL(PostTemplateTableConfig.STATEMENT_CREATE);
        importPredefinedPostTemplates(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Only a version 1 database lacks the template_id column; with DATABASE_VERSION at 2 this
        // is the only upgrade step.
        if (oldVersion < 2) {
            try {
                // The new column is a nullable integer, so existing rows hold NULL for template_id
                // after this statement.
                db.execSQL("ALTER TABLE " + PostTemplateTableConfig.TABLE + " ADD COLUMN "
                        + PostTemplateTableConfig.COLUMN_TEMPLATE_ID + " integer;");
                // for compatibility of old data with new code we must remap old text_rid entries to
                // the new template ids.
                // We do this using the old mapper.
                Cursor cursor =
                        db.query(
                                PostTemplateTableConfig.TABLE,
                                new String[] {
                                        PostTemplateTableConfig.COLUMN_ID,
                                        PostTemplateTableConfig.COLUMN_TEXT_RID
                                    },
                                PostTemplateTableConfig.COLUMN_TEXT_RID + " != ?",
                                new String[] {
                                    "0"
                                },
                                null, null, null);
                // Rows with text_rid 0 are excluded by the query, so only rows that came from
                // predefined resources are looked at.
                try {
                    while (cursor.moveToNext()) {
                        final int id = cursor.getInt(0);
                        final int textRId = cursor.getInt(1);
                        final Integer templateId = PostTemplateEnum.getTemplateIdByRId(textRId);
                        // only if we find a templateId we store it
                        // Thereby we ensure that a customized post template keeps no template id
                        if (templateId != null) {
                            // Updates one row by its _id; rows whose text_rid has no matching
                            // template keep a NULL template_id.
                            final ContentValues values = new ContentValues(1);
                            values.put(PostTemplateTableConfig.COLUMN_TEMPLATE_ID, templateId);
                            db.update(PostTemplateTableConfig.TABLE, values,
                                    PostTemplateTableConfig.COLUMN_ID + " =  ?",
                                    new String[] {
                                        String.valueOf(id)
                                    });
                        }
                    }
                } finally {
                    // Closed in finally so the cursor is released even if an update throws.
                    cursor.close();
                }
            } catch (RuntimeException re) {
                // A failed migration is only logged, so onUpgrade returns normally and the upgrade
                // counts as done even if the column was not added or only some rows were remapped.
                sLogger.e(re, "Error during the migration of the database from version %d to %d", oldVersion, newVersion);
            }
        }
    }

    /**
     * Import all predefined PostTemplates into the database when creating the db.
     *
     * @param database the SQliteDatabase.
     */
    public void importPredefinedPostTemplates(final SQLiteDatabase database) {
        // Compiled against the database handed to onCreate and kept in the field for
        // insertPredefinedPostTemplates.
        statementInsertPostTemplate =
                database.compileStatement(PostTemplateTableConfig.STATEMENT_INSERT_POST_TEMPLATES);
        // Only templates tagged with db version 1 are seeded here; entries of other versions are
        // not inserted.
        final List<PostTemplate> predefinedPostTemplates =
                loadPostTemplatesByDbVersion(1);
        sLogger.d("Inserting predefined post templates into database.");
        insertPredefinedPostTemplates(predefinedPostTemplates);
    }

    /**
     * Retrieve the text from the PostTemplateEnum according to the given version.
     *
     * @param dbVersion version of the database.
     * @return list of {@link PostTemplate}
     */
    private List<PostTemplate> loadPostTemplatesByDbVersion(final int dbVersion) {
        final List<PostTemplate> postTemplates = new ArrayList<PostTemplate>();

        // Sort order counts only the matching entries, 0, 1, 2 and so on, so skipped enum entries
        // leave no gaps.
        int sortOrder = 0;
        for (PostTemplateEnum postTemplateEnum : PostTemplateEnum.values()) {
            // An entry is kept when its brand is the running brand or ALL and its db version
            // matches.
            if ((postTemplateEnum.getCarBrand() == Connected.sBrand
                    || postTemplateEnum.getCarBrand() == CarBrand.ALL)
                    && postTemplateEnum.getDbVersion() == dbVersion) {

                final String templateTxt =
                        mContext.getResources().getString(postTemplateEnum.getRIdentifier());
                final PostTemplateCondition condition = postTemplateEnum.getCondition();
                // -1 marks an id not yet assigned; the insert passes null for _id so SQLite
                // autoincrements it.
                final PostTemplate postTemplate =
                        new PostTemplate(-1L, postTemplateEnum.getTemplateId(),
                                postTemplateEnum.getRIdentifier(),
                                templateTxt, sortOrder,
                                condition);
                postTemplates.add(postTemplate);
                sortOrder++;
            }
        }
        return postTemplates;
    }

    /**
     * Insert the loaded data in batch into the database.
     *
     * @param postTemplates a list of {@link PostTemplate}.
     */
    private void insertPredefinedPostTemplates(final List<PostTemplate> postTemplates) {
        for (PostTemplate postTemplate : postTemplates) {
            // Indexes 1 to 7 follow the column order after the null _id: order, text, text_rid,
            // cds_variable, operator, right_operand, template_id.
            statementInsertPostTemplate.bindLong(1, postTemplate.getSortOrder());
            statementInsertPostTemplate.bindString(2, postTemplate.getText());
            statementInsertPostTemplate.bindLong(3, postTemplate.getTextRid());
            if (postTemplate.getCondition() != null) {
                statementInsertPostTemplate.bindString(4, postTemplate.getCondition()
                        .getCdsVariable().name());
                statementInsertPostTemplate.bindString(5, postTemplate.getCondition().getOperator()
                        .name());
                statementInsertPostTemplate.bindLong(6, postTemplate.getCondition()
                        .getRightOperand());
            } else {
                // Without a condition all three condition columns are NULL together, which the row
                // mapper reads as no condition.
                statementInsertPostTemplate.bindNull(4);
                statementInsertPostTemplate.bindNull(5);
                statementInsertPostTemplate.bindNull(6);
            }
            statementInsertPostTemplate.bindLong(7, postTemplate.getTemplateId());
            statementInsertPostTemplate.executeInsert();
            // Clearing the bindings keeps one template's values from carrying over to the next
            // row.
            statementInsertPostTemplate.clearBindings();
        }
    }
}
