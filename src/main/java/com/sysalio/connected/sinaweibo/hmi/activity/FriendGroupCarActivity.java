/*
 * Car screen for choosing which Weibo group's statuses to show. A fixed two-entry list offers
 * "all" and "myself", with names localized on each start. A second list is filled with the user's
 * friend groups from a server response. Tapping a row in either list marks it selected, clears the
 * selection in the other list, and returns the group's id and name as the activity result. The
 * group request is sent again on every start.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.Constants;
import com.sysalio.connected.sinaweibo.DynTexts;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboManager;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboRequestListener;
import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.sinaweibo.hmi.adapter.FriendGroupCarListAdapter;
import com.sysalio.connected.sinaweibo.model.FriendGroup;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.weibo.sdk.android.WeiboException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendGroupCarActivity extends CarActivity {

    /**
     * Passing this index to setSelected leaves a list with no row highlighted.
     */
    private static final int NONE_ITEM_SELECTED_IN_CARLIST = -1;

    private static final Logger sLogger = Logger.getLogger("connected.SinaWeibo");

    private CarList allWeiboCarList;
    private CarList friendGroupCarList;

    /**
     * These are static, so every instance shares the same two objects.
     * updateAllWeiboCarListByLocal renames them in place.
     */
    private static final FriendGroup GROUP_ALL = new FriendGroup(Constants.GROUP_ALL_ID, "");
    private static final FriendGroup GROUP_MYSELF = new FriendGroup(Constants.GROUP_MYSELF_ID, "");
    /**
     * The constructor puts GROUP_ALL at position 0 and GROUP_MYSELF at position 1.
     * updateAllWeiboCarListByLocal writes back to these fixed positions.
     */
    private final FriendGroupCarListAdapter allWeiboCarListAdapter = new FriendGroupCarListAdapter(
            CarR.drawable.ICON_A4A_SINAWEIBO_GROUP);
    private final FriendGroupCarListAdapter friendGroupCarListAdapter;
    private final SinaWeiboFriendGroupRequestListener friendGroupRequestListener;

    private String mLocale;

    public FriendGroupCarActivity() {
        allWeiboCarListAdapter.addItem(GROUP_ALL);
        allWeiboCarListAdapter.addItem(GROUP_MYSELF);
        friendGroupCarListAdapter = new FriendGroupCarListAdapter(CarR.drawable.ICON_A4A_SINAWEIBO_GROUP);
        // No friend group is selected at first. Only the fixed list can carry the default
        // selection.
        friendGroupCarListAdapter.setSelected(NONE_ITEM_SELECTED_IN_CARLIST);
        friendGroupRequestListener = new SinaWeiboFriendGroupRequestListener();
    }

    @Override
    public int getStateId() {
        return CarR.layout.FriendGroupListState;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        allWeiboCarList = (CarList) findWidgetById(CarR.id.AllWeiboList);
        allWeiboCarList.setAdapter(allWeiboCarListAdapter);
        allWeiboCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick(CarList carList, int index) {
                // Selection is exclusive across the two lists: the tapped list takes the index and
                // the other is reset to -1.
                allWeiboCarListAdapter.setSelected(index);
                allWeiboCarListAdapter.notifyItemsChanged();
                friendGroupCarListAdapter.setSelected(NONE_ITEM_SELECTED_IN_CARLIST);
                friendGroupCarListAdapter.notifyItemsChanged();
                final Bundle data =  new Bundle();
                // For example, tapping index 1 returns GROUP_MYSELF's id with its localized name
                // as the result.
                data.putString(Constants.BundleKey.FRIEND_GROUP_ID.getName(), allWeiboCarListAdapter.getItem(index).getGroupId());
                data.putString(Constants.BundleKey.FRIEND_GROUP_NAME.getName(), allWeiboCarListAdapter.getItem(index).getGroupName());
                setCarActivityResult(Activity.RESULT_OK, data);
            }
        });
        friendGroupCarList = (CarList) findWidgetById(CarR.id.FreidnGroupList);
        friendGroupCarList.setAdapter(friendGroupCarListAdapter);
        friendGroupCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick(CarList carList, int index) {
                friendGroupCarListAdapter.setSelected(index);
                friendGroupCarListAdapter.notifyItemsChanged();
                allWeiboCarListAdapter.setSelected(NONE_ITEM_SELECTED_IN_CARLIST);
                allWeiboCarListAdapter.notifyItemsChanged();
                final Bundle data =  new Bundle();
                data.putString(Constants.BundleKey.FRIEND_GROUP_ID.getName(), friendGroupCarListAdapter.getItem(index).getGroupId());
                data.putString(Constants.BundleKey.FRIEND_GROUP_NAME.getName(), friendGroupCarListAdapter.getItem(index).getGroupName());
                setCarActivityResult(Activity.RESULT_OK, data);
            }
        });
        setLocale();
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);
        // Names are refreshed before the list is shown, so a language change since the last visit
        // shows up at once.
        updateAllWeiboCarListByLocal();
        allWeiboCarList.setVisible(true);
        friendGroupCarListAdapter.notifyItemsChanged();
        allWeiboCarListAdapter.notifyItemsChanged();
        // The adapter keeps its previous groups until the new response replaces them.
        SinaWeiboManager.INSTANCE.getFriendGroups(friendGroupRequestListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setLocale() {
        mLocale = LocalizationManager.getLocaleString(getCarApplication()
                .getAndroidContext());
    }

    private void updateAllWeiboCarListByLocal() {
        // The locale is read again here because the one stored in onCreate may be out of date.
        setLocale();
        String allWeibo = DynTexts.getLocalizedText(Constants.GROUP_ALL_NAME_ID, mLocale);
        GROUP_ALL.setGroupName(allWeibo);
        allWeiboCarListAdapter.updateItem(0, GROUP_ALL);
        String myWeibo = DynTexts.getLocalizedText(Constants.GROUP_MYSELF_NAME_ID, mLocale);
        GROUP_MYSELF.setGroupName(myWeibo);
        allWeiboCarListAdapter.updateItem(1, GROUP_MYSELF);
    }

    class SinaWeiboFriendGroupRequestListener extends SinaWeiboRequestListener {

        @Override
        protected void parseResponse(final String response) {
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // If the check fails or "lists" is missing, the current groups stay, and
                        // notifyItemsChanged still redraws them.
                        if (checkResponse(response)) {
                            JSONObject jsonObj = new JSONObject(response);
                            if (jsonObj.has("lists")) {
                                // The adapter is cleared only once a "lists" array is known to
                                // exist, so a malformed response never empties the list.
                                friendGroupCarListAdapter.clear();
                                JSONArray groupJsonArray = jsonObj.getJSONArray("lists");
                                for (int i = 0; i < groupJsonArray.length(); i++) {
                                    JSONObject groupJson = groupJsonArray.getJSONObject(i);
                                    // getString throws when "id" or "name" is missing. The loop
                                    // then stops with a partial list, and the notifyItemsChanged
                                    // inside the try is skipped.
                                    String id = groupJson.getString("id");
                                    String name = groupJson.getString("name");
                                    friendGroupCarListAdapter.addItem(new FriendGroup(id, name));
                                }
                            }
                        }
                        friendGroupCarListAdapter.notifyItemsChanged();
                    } catch (JSONException e) {
                        sLogger.e(e.toString());
                    }
                }
            });

        }
        /**
         * Request errors are ignored, so the last loaded groups stay on screen.
         */
        @Override
        protected void handleError(WeiboException e) {
        }
    }

}
