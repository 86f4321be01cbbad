package com.sysalio.connected.sinaweibo.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.sinaweibo.hmi.adapter.StringCarListAdapter;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarSeparator;

/**
 * The Abstract class of confirm sending view.
 */
public abstract class AbstractConfirmPostingCarActivity extends CarActivity{
    /** logger. */
    private static final Logger sLogger = Logger.getLogger(
            "connected.SinaWeibo");
	
    /** The confirm the sending question label. */
    private CarLabel mConfirmSendingQuestionText = null;
    
    /** The list for the post content. */
    private CarList mWeiboConfirmSendingPostContent = null;
    
    /** The separator of user info and post content. */
    private CarSeparator mWeiboConfirmSendingSeparator = null;
    
    /** The confirm sending ok button in confirm sending activity. */
    private CarButton mWeiboConfirmSendingOK = null;
    
    /** The post content text to send. */
    private String mPostText = null;

    /** this re-post's original id. */
    private long mStatusId = 0;
    
    /** the post content adapter. */
    private final StringCarListAdapter mWeiboConfirmSendingPostContentAdapter 
            = new StringCarListAdapter();
	
    /* (non-Javadoc)
     * @see com.sysalio.connected.ui.CarActivity#onCreate()
     */
    @Override
    public void onCreate() {
        // The widgets are looked up by the ids the subclass supplies, so every abstract id getter
        // must return an id that exists in the subclass layout.
        super.onCreate();
        mConfirmSendingQuestionText =
                (CarLabel) findWidgetById(getConfirmQuestionLabelId());
        mWeiboConfirmSendingPostContent =
                (CarList) findWidgetById(getPostContentListId());
        mWeiboConfirmSendingSeparator =
        		(CarSeparator) findWidgetById(getSeparatorId());
        mWeiboConfirmSendingOK =
                (CarButton) findWidgetById(getConfirmSendingOKId());
        mWeiboConfirmSendingOK
                .setOnClickListener(new CarButton.OnClickListener() {

                    @Override
                    public void onClick(final CarButton button) {
                        // The OK button forwards the text and status id under the same keys that
                        // readBundle reads, so the next activity sees the same values this screen
                        // was started with.
                        Bundle bundle = new Bundle();
                        bundle.putString("com.sysalio.connected.sinaweibo"
                                + ".WEIBO_TEXT", mPostText);
                        bundle.putLong("com.sysalio.connected.sinaweibo"
                                + ".STATUS_ID", mStatusId);
                        startCarActivity(null, bundle);
                    }

                });
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.ui.CarActivity#onStart(android.os.Bundle)
     */
    @Override
    public void onStart(final Bundle data) {
        super.onStart(data);
        // readBundle must run before initView, because initView picks the question text from
        // mStatusId and fills the list from mPostText. With a null bundle both fields keep their
        // earlier values.
        readBundle(data);
        initView();
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.ui.CarActivity#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
        // Clearing on stop empties the post content list. The next onStart fills it again through
        // updateTableContent.
        if (mWeiboConfirmSendingPostContentAdapter != null) {
            mWeiboConfirmSendingPostContentAdapter.clear();
            mWeiboConfirmSendingPostContentAdapter.notifyItemsChanged();
        }
    }

    /** 
     * read the bundle.
     * @param bundle
     *            the bundle will be read
     */
    private void readBundle(final Bundle bundle) {
        if (bundle != null) {
            mPostText = bundle.getString("com.sysalio.connected.sinaweibo"
                    + ".WEIBO_TEXT");
            // Bundle.getLong returns 0 for a missing key, so a bundle without a status id is
            // treated as a new post rather than a re-post.
            mStatusId = bundle.getLong("com.sysalio.connected.sinaweibo"
                    + ".STATUS_ID");
        }
    }
    
    /**
     * update the table content with Car List Adapter.
     */
    void updateTableContent() {
    	mWeiboConfirmSendingPostContentAdapter.clear();
        // The list always holds exactly one row, the post text, which is null if no bundle has
        // supplied it.
        mWeiboConfirmSendingPostContentAdapter.addItem(mPostText);
        mWeiboConfirmSendingPostContent
                .setAdapter(mWeiboConfirmSendingPostContentAdapter);
    }

    
    /**
     * init the view.
     */
    void initView() {
        // Question text
    	if (mStatusId != 0) { // re-post question
    		mConfirmSendingQuestionText.setText(CarR.string.SID_SERVICES_RHMI_SINAWEIBO_POST_TWEET_QUESTION_RETWEET);
    	} else { // post question
    		mConfirmSendingQuestionText.setText(CarR.string.SID_SERVICES_RHMI_SINAWEIBO_POST_TWEET_QUESTION);
    	}
    	
        mConfirmSendingQuestionText.setVisible(true);
        
        mWeiboConfirmSendingPostContent.setVisible(true);
        mWeiboConfirmSendingSeparator.setVisible(true);
        
        // Post content
        updateTableContent();
    }

    /** 
     * @return the confirm question label id.
     */
    protected abstract int getConfirmQuestionLabelId();

    /** 
     * @return the post content list id.
     */
    protected abstract int getPostContentListId();

    /** 
     * @return the confirm sending OK button id.
     */
    protected abstract int getConfirmSendingOKId();

    /**
     * @return the separator id.
     */
    protected abstract int getSeparatorId();

	@Override
	public int getStateId() {
		return 0;
	}
}
