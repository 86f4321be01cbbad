/*
 * Shows the stored post templates in a sortable list where the user can open one for details, add
 * one, or delete several through a multi-choice action mode. The DAO is the source of truth:
 * onStart and every deletion build a fresh adapter from its ordered query. onPause writes the
 * adapter's current list order, which onDrop rearranges, back as sort indices. The caller class
 * and icon come from intent extras, or from ManagerHolder when the extras are absent, and drive
 * the up caret and back navigation. The activity finishes itself in onStop.
 */
package com.sysalio.connected.socialsettings.android.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.android.adapter.PostTemplatesListArrayAdapter;
import com.sysalio.connected.socialsettings.db.DbHelper;
import com.sysalio.connected.socialsettings.db.PostTemplateDao;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRS1;
import com.sysalio.widget.base.draglist.IListItemClickListener;
import com.sysalio.widget.base.draglist.VerticalSortListView;
import com.sysalio.widget.base.holder.ImageHolder;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Activity for displaying a list with all the post templates.
 * 
 **/
public class PostTemplateListActivity extends BaseActivity {

    private static final Logger sLogger = Logger.getLogger("connected.socialsettings");
    public static final String RELOAD_POST_TEMPLATES_ACTION = "RELOAD_POST_TEMPLATES";

    private VerticalSortListView mVerticalSortListView;
    private PostTemplateDao mPostTemplateDao;
    /**
     * Holds the template last tapped in the list, which is passed to the detail screen.
     */
    private PostTemplate mSelectedPostTemplate;
    /**
     * Replaced on every updateAdapter call; onPause and the selection code always read the newest
     * instance.
     */
    private PostTemplatesListArrayAdapter mAdapter;
    /**
     * Target of back navigation, taken from the launching intent or from ManagerHolder.
     */
    private Class<?> mCallerClass;
    private TextView mEmptyTemplateList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPostTemplateDao = ManagerHolder.getInstance(this).getDaoManager().getPostTemplateDao();

        // The add button opens PostTemplateEditActivity with no extras.
        ImageHolder iHolder = new ImageHolder(R.drawable.app_facebook_android_icon_addnew,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PostTemplateListActivity.this,
                                PostTemplateEditActivity.class);
                        startActivity(intent);
                    }
                });

        int callerIcon;
        Intent intent = this.getIntent();
        mCallerClass = retrieveCallerClass(intent);
        callerIcon = retrieveCallerIcon(intent);
        // The caret shows the caller's icon, but clicking it opens the main activity class in a
        // new task rather than mCallerClass.
        ImageHolder iHolderUpCaret = new ImageHolder(mCallerClass, callerIcon,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PostTemplateListActivity.this,
                                ConnectedAppHelper.getMainActivityClass());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
        ActionbarImgLRS1.setAsActionBar(this, iHolderUpCaret,
                R.string.SID_CE_CA_FACEBOOK_MSGCENTER_TITLE, iHolder);
        setContentView(R.layout.socsettings_messagecenter);

        mEmptyTemplateList = (TextView) findViewById(R.id.emptyTemplates);
        // Stays hidden until updateAdapter knows whether the list is empty.
        mEmptyTemplateList.setVisibility(View.INVISIBLE);
        mVerticalSortListView = (VerticalSortListView) findViewById(R.id.list);
        // In modal multi-choice mode a long press starts the action mode handled by the listener
        // below.
        mVerticalSortListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        mVerticalSortListView.setFocusableInTouchMode(true);
        mVerticalSortListView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {

            private final Resources mResources = getResources();

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                boolean handled = true;
                if (item.getItemId() == R.id.menu_delete_post) {
                    List<PostTemplate> selected = getSelectedFeeds();
                    sLogger.d("%d feed(s) selected for deletion.", selected.size());

                    // deletePosts already rebuilds the adapter through updateAdapter, so the
                    // notify below reaches the new adapter.
                    deletePosts(selected);

                    if (selected.size() > 0) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // Finishing the mode closes the contextual bar after a delete, even when
                    // nothing was selected.
                    mode.finish();
                } else {
                    handled = false;
                }
                return handled;
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.socsettings_post_template_list_context_menu, menu);

                // The mode begins with the long-pressed item checked, so the subtitle starts with
                // a count of 1.
                String messagesSelected = mResources.getString(
                        R.string.SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED_SINGULAR, 1);
                mode.setTitle(R.string.SID_CE_CA_FACEBOOK_MSGCENTEREDIT_TITLE_MAINSLOT);
                mode.setSubtitle(messagesSelected);
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // nothing to do here
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false reports that the menu was not changed after creation.
                return false;
            }

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id,
                    boolean checked) {
                int count = mVerticalSortListView.getCheckedItemCount();
                int rId;
                // The count picks the string and is also its format argument; for example, 3
                // checked rows select the plural string formatted with 3.
                switch (count) {
                    case 0:
                        rId = R.string.SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED_ZERO;
                        break;
                    case 1:
                        rId = R.string.SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED_SINGULAR;
                        break;
                    default:
                        rId = R.string.SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED_PLURAL1;
                        break;
                }

                String selected = mResources.getString(rId, count);
                mode.setSubtitle(selected);

                mAdapter.notifyDataSetChanged();
            }

        });

        mVerticalSortListView.setClickListener(new IListItemClickListener() {

            @Override
            public void onClick(int listIndex) {
                // listIndex is a position in the adapter, so it indexes the current adapter's
                // list.
                mSelectedPostTemplate = mAdapter.getItem(listIndex);
                Intent intent = new Intent(PostTemplateListActivity.this,
                        PostTemplateDetailActivity.class);
                intent.putExtra("com.sysalio.connected.ss.SELECTED_POST_TEMPLATE",
                        (Parcelable) mSelectedPostTemplate);
                startActivity(intent);
            }
        });

    }

    private int retrieveCallerIcon(Intent intent) {
        int callerIcon;
        // -1 means the extra is absent; a supplied icon is stored in ManagerHolder so later
        // launches without the extra reuse it.
        callerIcon = intent.getIntExtra("com.sysalio.connected.ss.CALLER_ICON", -1);
        if (callerIcon != -1) {
            ManagerHolder.getInstance(this).setCallerAppIcon(callerIcon);
        } else {
            callerIcon = ManagerHolder.getInstance(this).getCallerAppIcon();
        }
        return callerIcon;
    }

    private Class<?> retrieveCallerClass(Intent intent) {
        Class<?> callerClass;
        // Unlike the icon, a caller class read from the extras is not stored back into
        // ManagerHolder.
        if (intent.hasExtra("com.sysalio.connected.ss.CALLER_CLASS")) {
            Bundle extras = intent.getExtras();
            callerClass = (Class<?>) extras.get("com.sysalio.connected.ss.CALLER_CLASS");
        } else {
            callerClass = ManagerHolder.getInstance(this).getCallerClass();
        }
        return callerClass;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on each start picks up templates added or edited in other activities.
        updateAdapter();
    }

    private void deletePosts(List<PostTemplate> posts) {
        assert (posts != null);

        for (PostTemplate post : posts) {
            sLogger.d("Deleting post %s", post);
            // Each template is removed from the adapter and deleted through the DAO, then the
            // whole adapter is rebuilt from the DAO once the loop ends.
            mAdapter.remove(post);
            mPostTemplateDao.delete(post);
        }
        updateAdapter();
    }

    /**
     * Reloads the ordered post templates into a new adapter and shows the empty hint if there are none.
     */
    private void updateAdapter() {
        List<PostTemplate> postTemplateList = mPostTemplateDao.getAllOrdered(this
                .getApplicationContext());
        mAdapter = new PostTemplatesListArrayAdapter(this, postTemplateList);

        // The empty hint uses GONE, not INVISIBLE, once items exist, so it takes no layout space.
        if (postTemplateList.isEmpty()) {
            mEmptyTemplateList.setVisibility(View.VISIBLE);
        } else {
            mEmptyTemplateList.setVisibility(View.GONE);
        }
        mVerticalSortListView.setAdapter(mAdapter);
    }

    private void reloadPostTemplates() {
        mPostTemplateDao.deleteAll();
        DbHelper helper = new DbHelper(this);
        helper.importPredefinedPostTemplates(helper.getWritableDatabase());
        helper.close();
        updateAdapter();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @return the selected post templates
     */
    private List<PostTemplate> getSelectedFeeds() {
        List<PostTemplate> selectedPosts = Lists.newArrayList();
        SparseBooleanArray checkedItemPositions = mVerticalSortListView.getCheckedItemPositions();

        // The array can hold entries whose value is false for rows that were unchecked, so only
        // true values count; keyAt gives the list position. With no checked rows the returned list
        // is empty.
        for (int i = 0; i < checkedItemPositions.size(); i++) {
            if (checkedItemPositions.valueAt(i)) {
                PostTemplate post = mAdapter.getItem(checkedItemPositions.keyAt(i));
                selectedPosts.add(post);
            }
        }

        return selectedPosts;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sort orders are assigned 0 to n-1 from the adapter's list order; for example, after the
        // third of three templates is dragged to the top it gets 0 and the others 1 and 2. Every
        // template is updated, changed or not.
        List<PostTemplate> templates = mAdapter.getList();
        int sortOrder = 0;
        for (PostTemplate template : templates) {
            template.setSortOrder(sortOrder);
            mPostTemplateDao.update(template);
            sortOrder++;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the caller class is started explicitly.
        super.onBackPressed();
        Intent intent = new Intent(this, mCallerClass);
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing in onStop means the activity never survives being hidden; coming back needs a
        // new launch.
        finish();
    }

}
