/*
 * Maps post_template rows to PostTemplate objects and back for the generic BaseDao, and returns
 * the templates sorted for display. The anonymous RowMapper reads cursor columns by position,
 * while toContentValues writes the same columns by name. getKey exposes the _id primary key.
 * getAllOrdered looks up each predefined template's resource id again from its template id, and it
 * drops tank-range templates when the vehicle is electric.
 */
package com.sysalio.connected.socialsettings.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.socialsettings.model.CdsVariableEnum;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.socialsettings.model.PostTemplateCondition;
import com.sysalio.connected.socialsettings.model.PostTemplateEnum;
import com.sysalio.connected.util.db.BaseDao;
import com.sysalio.connected.util.db.RowMapper;
import com.sysalio.connected.util.db.SelectQuery;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Business entity for {@link com.sysalio.connected.socialsettings.model.PostTemplate}. Provides
 * database access.
 */
public class PostTemplateDao extends BaseDao<PostTemplate, Long> {

    public PostTemplateDao(final SQLiteDatabase database) {
        super(database,
                new PostTemplateTableConfig(),
                new RowMapper<PostTemplate>() {

                    @Override
                    public PostTemplate map(final Cursor cursor) {

                        // Indexes 0 to 7 follow the order of COLUMNS in PostTemplateTableConfig;
                        // reordering that array without changing these reads shifts every field.
                        long id = cursor.getLong(0);

                        int order = cursor.getInt(1);
                        String text = cursor.getString(2);

                        // getInt returns a primitive, so the boxed textRid and templateId built
                        // from it are never null, even for a row whose column holds NULL.
                        Integer textRid = cursor.getInt(3);

                        PostTemplateCondition condition = null;
                        final String conditionCdsVariable = cursor.getString(4);
                        // A null or empty variable name means the template has no condition, and
                        // the operator and right operand are then not read.
                        if (conditionCdsVariable != null && !conditionCdsVariable.isEmpty()) {
                            // Enum.valueOf throws IllegalArgumentException if the stored name
                            // matches no CdsVariableEnum constant.
                            CdsVariableEnum cdsVariableEnum =
                                    CdsVariableEnum.valueOf(conditionCdsVariable);
                            // toContentValues stores the operator as its enum constant name, and
                            // the mapper hands that string back unchanged.
                            String operator = cursor.getString(5);
                            int rightOperand = cursor.getInt(6);
                            condition =
                                    new PostTemplateCondition(cdsVariableEnum, operator,
                                            rightOperand);
                        }

                        Integer templateId = cursor.getInt(7);

                        PostTemplate postTemplate =
                                new PostTemplate(id, templateId, textRid, text, order, condition);

                        return postTemplate;
                    }
                });
    }

    @Override
    public List<PostTemplate> getAll() {
        return super.getAll();
    }

    @Override
    public ContentValues toContentValues(final PostTemplate item) {
        // The _id column is left out, so an insert lets SQLite assign it through autoincrement.
        final ContentValues values = new ContentValues();
        insertValueIntoTable(PostTemplateTableConfig.COLUMN_ORDER, item.getSortOrder(),
                values);
        values.put(PostTemplateTableConfig.COLUMN_TEXT, item.getText());
        insertValueIntoTable(PostTemplateTableConfig.COLUMN_TEXT_RID, item.getTextRid(),
                values);

        PostTemplateCondition condition = item.getCondition();
        // The three condition columns are written together or set to NULL together, which matches
        // the mapper's check on the variable column alone.
        if (condition != null) {
            values.put(PostTemplateTableConfig.COLUMN_CONDITION_CDS_VARIABLE, condition
                    .getCdsVariable()
                    .name());
            values.put(PostTemplateTableConfig.COLUMN_CONDITION_OPERATOR, condition.getOperator()
                    .name());
            values.put(PostTemplateTableConfig.COLUMN_CONDITION_RIGHT_OPERAND,
                    condition.getRightOperand());
        } else {
            values.putNull(PostTemplateTableConfig.COLUMN_CONDITION_CDS_VARIABLE);
            values.putNull(PostTemplateTableConfig.COLUMN_CONDITION_OPERATOR);
            values.putNull(PostTemplateTableConfig.COLUMN_CONDITION_RIGHT_OPERAND);
        }
        insertValueIntoTable(PostTemplateTableConfig.COLUMN_TEMPLATE_ID, item.getTemplateId(),
                values);

        return values;
    }

    /**
     * When the value is null, the column is written as NULL rather than skipped, so an update
     * clears any value stored before.
     */
    private void insertValueIntoTable(final String columnName, final Integer columnValue,
            final ContentValues values) {
        if (columnValue != null) {
            values.put(columnName, columnValue);
        } else {
            values.putNull(columnName);
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Long getKey(final PostTemplate item) {
        // The _id primary key serves as the key BaseDao works with.
        return item.getId();
    }

    public List<PostTemplate> getAllOrdered(Context context) {
        final SelectQuery query = new SelectQuery(PostTemplateTableConfig.TABLE);
        query.addOrderBy(PostTemplateTableConfig.COLUMN_ORDER + " asc");

        final List<PostTemplate> allPostTemplates = getList(query);
        final ArrayList<PostTemplate> deleteObjects = new ArrayList<>();
        for (final PostTemplate postTemplate : allPostTemplates) {
            // Rows with text_rid 0 keep that value. For every other row, the resource id is looked
            // up again from template_id instead of using the stored one.
            if (postTemplate.getTextRid() != null && postTemplate.getTextRid() != 0) {
                postTemplate.setTextRid(PostTemplateEnum.getRIdByTemplateID(postTemplate
                        .getTemplateId()));
            }

            if (hideInElectricVehicle(postTemplate, context)) {
                deleteObjects.add(postTemplate);
            }
        }
        // Removal waits until the first loop ends, because removing from allPostTemplates inside
        // the for-each over it would modify the list being iterated.
        for (final PostTemplate postTemplate : deleteObjects) {
            allPostTemplates.remove(postTemplate);
        }

        return allPostTemplates;
    }

    private boolean hideInElectricVehicle(PostTemplate postTemplate, Context context) {
        final PostTemplateCondition condition = postTemplate.getCondition();
        // A template is hidden only when its condition is on TankRange and LocalizationManager
        // reports an electric vehicle; templates without a condition always stay.
        return condition != null
                && condition.getCdsVariable().equals(CdsVariableEnum.TankRange)
                && LocalizationManager.isElectricalVehicle(context);
    }
}
