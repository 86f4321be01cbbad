/*
 * Reads posts aloud one at a time on the car display and shows the author of the current post.
 * onStart picks the post list from the tts_start_id value in the start bundle and begins at
 * tts_index. updateState then looks up the post at the current index and refreshes the author row.
 * It also hands the text, index and post count to setReadoutValues. Previous and next move the
 * index by one and repeat updateState.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboManager;
import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.sinaweibo.hmi.adapter.AuthInfoCarListAdapter;
import com.sysalio.connected.sinaweibo.model.SinaWeiboPostList;
import com.sysalio.connected.sinaweibo.model.StatusEntity;
import com.sysalio.connected.ui.SpeechCarActivity;
import com.sysalio.connected.ui.widget.CarList;

public class WeiboReadOutCarActivity extends SpeechCarActivity {

    private static final Logger sLogger = Logger.getLogger("connected.SinaWeibo");

    private int mStarterId = 0;

    private boolean mIsStartedFromMainActivity = false;

    private AuthInfoCarListAdapter mAuthInfoCarListAdapter;
    private CarList mAuthorInfoCarList;

    private SinaWeiboPostList mCurrentTimeline;
    private int mCurrentTimelineIndex;
    private StatusEntity mCurrentStatusEntity;

    @Override
    public int getStateId() {
        return CarR.layout.WeiboReadoutTTS;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mAuthInfoCarListAdapter = new AuthInfoCarListAdapter();
        // The author list is bound once here; updateAuthInfo later replaces its single item
        // through the same adapter.
        mAuthorInfoCarList = (CarList)findWidgetById(CarR.id.weiboTTSAuthorInfo);

        mAuthorInfoCarList.setAdapter(mAuthInfoCarListAdapter);
        mAuthorInfoCarList.setVisible(true);
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);

        if (data != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without tts_start_id leaves
            // the screen unchanged, and a missing tts_index starts at index 0.
            mStarterId = data.getInt("tts_start_id");
            mCurrentTimelineIndex = data.getInt("tts_index");

            if (mStarterId != 0) {
                switch (mStarterId) {
                    // The overview screen sends no list, so a one-element list is built from the
                    // entity UpdateLatestWeiboRequestListener stored in SinaWeiboManager; the
                    // other states read lists SinaWeiboManager already holds.
                    case CarR.layout.HST_RHMI_WEIBO_OVERVIEW:
                        mCurrentTimeline = new SinaWeiboPostList();
                        mCurrentTimeline.addStatusEntityToList(SinaWeiboManager.INSTANCE
                                .getLatestStatusEntity());
                        break;
                    case CarR.layout.hotPostsState:
                        mCurrentTimeline = SinaWeiboManager.INSTANCE.getCurrentHotPostsStatusList();
                        break;
                    case CarR.layout.homeTimeline:
                        mCurrentTimeline = SinaWeiboManager.INSTANCE
                                .getCurrentHomeTimelineStatusList();
                        break;
                    case CarR.layout.UserTimelineState:
                        mCurrentTimeline = SinaWeiboManager.INSTANCE
                                .getCurrentUserTimelineStatusList();
                        break;
                    case CarR.layout.WeiboNearbyPostsState:
                        mCurrentTimeline = SinaWeiboManager.INSTANCE
                                .getCurrentNearbyPostsStatusList();
                        break;
                    case CarR.layout.WeiboFavoritesState:
                        mCurrentTimeline = SinaWeiboManager.INSTANCE.getCurrentFavoritesStatusList();
                        break;
                    // An unknown starter id keeps mCurrentTimeline from an earlier start, since
                    // the field is not reset here.
                    default:
                        break;
                }

                updateState();
            }
        }
    }

    @Override
    protected void onReadoutFinished() {
        super.onReadoutFinished();

        if (mIsStartedFromMainActivity) {
            onNextArticleClicked();
        }
    }

    /**
     * Does nothing for a null or empty list, or when getPostById yields null for the current
     * index; otherwise the author row and the read-out text both move to the post at that index.
     */
    private void updateState() {
        if (mCurrentTimeline != null && !mCurrentTimeline.isEmpty()) {
            mCurrentStatusEntity = mCurrentTimeline.getPostById(mCurrentTimelineIndex);
            if (mCurrentStatusEntity != null) {

                updateAuthInfo();

                String strReadout = mCurrentStatusEntity.getText();
                setReadoutValues(strReadout, mCurrentTimelineIndex,
                        mCurrentTimeline.getPostCount());
            }
        }
    }

    private void updateAuthInfo() {
        mAuthInfoCarListAdapter.clear();
        mAuthInfoCarListAdapter.addItem(mCurrentStatusEntity);
        mAuthInfoCarListAdapter.notifyItemsChanged();
    }

    /**
     * Both step handlers change mCurrentTimelineIndex first and then let updateState load the post
     * at the new index.
     */
    @Override
    protected void onPreviousArticleClicked() {
        super.onPreviousArticleClicked();
        mCurrentTimelineIndex--;
        updateState();
    }

    @Override
    protected void onNextArticleClicked() {
        super.onNextArticleClicked();
        mCurrentTimelineIndex++;
        updateState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
