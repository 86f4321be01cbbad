/*
 * Exercises the post template phone screens on the database that ManagerHolder opens for the test
 * application: creating, listing and editing templates. It also checks which conditional templates
 * are filled with values the car reports, and the update interval chosen in a popup. setUp resets
 * the ManagerHolder instance, so each test reads templates through a DAO from a fresh holder.
 * Activities are built with Robolectric and chained through the intents they start. next() passes
 * each intent through a Parcel, so extras must survive parceling as they do on a device.
 */
package com.sysalio.connected.socialsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.kaixin.android.activity.MainActivity;
import com.sysalio.connected.kaixin.connectivity.KaixinManager;
import com.sysalio.connected.socialsettings.android.activity.PostTemplateDetailActivity;
import com.sysalio.connected.socialsettings.android.activity.PostTemplateEditActivity;
import com.sysalio.connected.socialsettings.android.activity.PostTemplateListActivity;
import com.sysalio.connected.socialsettings.business.CdsManager;
import com.sysalio.connected.socialsettings.db.PostTemplateDao;
import com.sysalio.connected.socialsettings.model.CdsVariable;
import com.sysalio.connected.socialsettings.model.CdsVariableEnum;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.socialsettings.util.EditTextCursorWatcher;
import com.sysalio.connected.socialsettings.util.PostTemplateHelper;
import com.sysalio.widget.base.draglist.IListItemClickListener;
import com.sysalio.widget.base.draglist.VerticalSortListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * The post templates' phone screens on the database DbHelper creates, the templates filled with
 * the car's values, and the update interval popup.
 */
@RunWith(RobolectricTestRunner.class)
public class PostTemplatesTest {

    /**
     * Taken from the ManagerHolder built in setUp; the tests read stored templates through it to
     * check what the screens saved.
     */
    private PostTemplateDao mDao;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(ManagerHolder.class, "sInstance", null);
        mDao = ManagerHolder.getInstance(RuntimeEnvironment.getApplication()).getDaoManager().getPostTemplateDao();
    }

    /** Starts the screen the activity started, with the intent gone through a parcel as Android does. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Fails at once if a different screen was started than the one expected.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Writing the intent to a parcel and reading it back checks that Parcelable extras such as
        // a PostTemplate survive the trip. The extras class loader is set so that app classes can
        // be read back.
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        intent.setExtrasClassLoader(type.getClassLoader());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void saveEdit(PostTemplateEditActivity edit) {
        // Clicking the right title image saves; the tests then expect the list screen to be
        // started.
        edit.findViewById(R.id.image_right).performClick();
    }

    private static PostTemplate listed(PostTemplateListActivity list, int row) {
        // Reads the adapter item, so checks see the PostTemplate object that the list holds rather
        // than its rendered text.
        return (PostTemplate) ((ListView) list.findViewById(R.id.list)).getAdapter().getItem(row);
    }

    @Test
    public void createsATemplateWithAVariableAtTheTopOfTheList() {
        PostTemplateEditActivity edit = Robolectric.buildActivity(PostTemplateEditActivity.class).setup().get();
        EditTextCursorWatcher text = edit.findViewById(R.id.new_post_template);
        text.setText("It is  outside");
        // Offset 6 puts the cursor right after "It is ", which is where the variable must go in.
        text.setSelection(6);
        edit.findViewById(R.id.btnVariables).performClick();
        // Idles the main looper so that work posted by the click has run before the variable list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView variables = edit.findViewById(R.id.var_list);
        for (int i = 0; i < variables.getCount(); i++) {
            // Clicks the row whose shortcut is [TempOut]; if none matches, nothing is inserted and
            // the assertion below fails.
            if (((CdsVariable) variables.getItemAtPosition(i)).getShortCut().equals("[TempOut]")) {
                variables.performItemClick(null, i, i);
            }
        }
        assertEquals("It is [TempOut]  outside", text.getText().toString());
        saveEdit(edit);

        PostTemplateListActivity list = next(edit, PostTemplateListActivity.class);
        PostTemplate created = listed(list, 0);
        assertEquals("It is [TempOut]  outside", created.getText());
        // A new template has no condition and goes first, so the template after it has sort order
        // 1.
        assertNull(created.getCondition());
        assertEquals(1, listed(list, 1).getSortOrder());
    }

    @Test
    public void savingAnUnchangedTemplateKeepsItsTextFromTheResources() {
        // The first stored template carries a text resource id, not only its own text.
        PostTemplate template = mDao.getAllOrdered(RuntimeEnvironment.getApplication()).get(0);
        Integer rid = template.getTextRid();
        assertNotNull(rid);
        Intent intent = new Intent().putExtra("com.sysalio.connected.ss.SELECTED_POST_TEMPLATE", (Parcelable) template);
        PostTemplateEditActivity edit = Robolectric.buildActivity(PostTemplateEditActivity.class, intent).setup().get();
        saveEdit(edit);

        // Saving without changes must keep that resource id rather than replace it with plain
        // text.
        assertEquals(rid, mDao.getAllOrdered(RuntimeEnvironment.getApplication()).get(0).getTextRid());
    }

    @Test
    public void editingAConditionalTemplateKeepsItsCondition() {
        PostTemplateListActivity list = Robolectric.buildActivity(PostTemplateListActivity.class).setup().get();
        int row = 0;
        // Finds the row of template 3; if it is missing, listed eventually reads past the end and
        // the test fails.
        while (listed(list, row).getTemplateId() != 3) {
            row++;
        }
        VerticalSortListView view = list.findViewById(R.id.list);
        ((IListItemClickListener) ReflectionHelpers.getField(view, "mClickListener")).onClick(row);
        PostTemplateDetailActivity detail = next(list, PostTemplateDetailActivity.class);
        TextView shown = detail.findViewById(R.id.post_template_text);
        assertEquals("A cool [TempOut] outside, a good day for a drive.", shown.getText().toString());

        shown.performClick();
        PostTemplateEditActivity edit = next(detail, PostTemplateEditActivity.class);
        EditTextCursorWatcher text = edit.findViewById(R.id.new_post_template);
        text.setText("Only [TempOut] outside: time for a drive.");
        saveEdit(edit);

        list = next(edit, PostTemplateListActivity.class);
        PostTemplate edited = listed(list, row);
        assertEquals("Only [TempOut] outside: time for a drive.", edited.getText());
        assertNotNull(edited.getCondition());
        assertEquals(CdsVariableEnum.TempOut, edited.getCondition().getCdsVariable());
        // Changing only the text must keep the TempOut condition and its right operand of 15.
        assertEquals(15, edited.getCondition().getRightOperand());
        List<PostTemplate> stored = mDao.getAllOrdered(RuntimeEnvironment.getApplication());
        // The database row at the same position must match, proving the edit was stored and not
        // only shown.
        assertEquals(edited.getText(), stored.get(row).getText());
    }

    @Test
    public void fillsTheTemplatesWhoseConditionHoldsWithTheCarsValues() {
        // Its car data service and receivers are local, so CdsManager can receive the broadcast
        // that carData sends.
        CarApplication car = new CarApplication("kaixin", "security", RuntimeEnvironment.getApplication()) {
            @Override
            public Object getService(String type) {
                return new CarDataManager(this);
            }

            @Override
            public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
                SocialHeadUnit.register(receiver, filter);
            }
        };
        CdsManager.INSTANCE.registerListeners(car);
        // With 25 degrees reported under type 78, the warm template holds and is filled as +25°C,
        // while the cool template is left out.
        SocialHeadUnit.carData(78, "{\"temperatureExterior\":25}");

        assertEquals(Arrays.asList("On the road with my car.", "Warm +25°C outside, windows down!",
                "Enjoying the drive."), new PostTemplateHelper(car, mDao).getFilteredPostTemplateList());
    }

    @Test
    public void keepsTheIntervalChosenInThePopup() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.sysalio.connected.kaixin.R.id.update_interval_item).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ListView intervals = popup.findViewById(R.id.update_interval_list);
        // Picks the row at index 3, which is stored as 3; the manager then turns that stored index
        // into an interval of 10.
        intervals.performItemClick(null, 3, 3);

        assertEquals(3, main.getSharedPreferences("facebook.preferences", 0).getInt("interval", 0));
        KaixinManager.INSTANCE.initializeKaixinManager(main);
        assertEquals(10, KaixinManager.INSTANCE.getInterval());
    }
}
