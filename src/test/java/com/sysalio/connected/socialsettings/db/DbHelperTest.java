/*
 * Builds an old post_template table by hand in social_settings.db, with one row pointing at a
 * string resource and one with literal text and text_rid 0. It then opens the file through
 * DbHelper and reads the rows back in order with PostTemplateDao. The checks require both rows to
 * survive with their resource, condition operand and text intact.
 */
package com.sysalio.connected.socialsettings.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.model.PostTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void upgradeFromVersionOneKeepsPredefinedTemplatesLocalized() {
        Context context = RuntimeEnvironment.getApplication();
        // A null cursor factory is allowed; the file lands at the app's database path under the
        // same name the later helper opens.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath("social_settings.db"), null);
        old.execSQL("create table post_template( _id integer primary key autoincrement, _order integer,"
                + "text text not null, text_rid integer,cds_variable text,operator text,right_operand integer)");
        old.execSQL("insert into post_template values (null, 0, 'cool', ?, 'TempOut', 'LESS_THAN', 15)",
                new Object[] { R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_3 });
        old.execSQL("insert into post_template values (null, 1, 'my own text', 0, null, null, null)");
        // setVersion stores the schema version that SQLiteOpenHelper compares with its own, and
        // closing releases the file before DbHelper opens it.
        old.setVersion(1);
        old.close();

        List<PostTemplate> templates = new PostTemplateDao(new DbHelper(context).getWritableDatabase())
                .getAllOrdered(context);

        // The old table has no template id column, so the expected 3 cannot come from the inserted
        // row itself.
        assertEquals(Integer.valueOf(3), templates.get(0).getTemplateId());
        assertEquals(Integer.valueOf(R.string.SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_3),
                templates.get(0).getTextRid());
        assertEquals(15, templates.get(0).getCondition().getRightOperand());
        assertEquals(Integer.valueOf(0), templates.get(1).getTextRid());
        assertEquals("my own text", templates.get(1).getText());
    }
}
