/*
 * Detail screen for one status, building on AbstractDetailCarActivity. It supplies the layout and
 * widget ids that the base class looks up, and adds two toolbar buttons in onCreate. Both buttons
 * read the base class's mCurrentStatusEntity and do nothing while it is null. The user-timeline
 * button passes the whole status under "selected_status". The repost button passes only the status
 * text and numeric id under namespaced string keys.
 */
package com.sysalio.connected.sinaweibo.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.sinaweibo.hmi.CarR;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarToolbarButton;

public class WeiboDetailCarActivity extends AbstractDetailCarActivity {

    private CarToolbarButton userTimelineCarButton;
    private CarToolbarButton repostCarButton;

    @Override
    public int getStateId() {
        return CarR.layout.WeiboDetailState;
    }

    @Override
    protected int getAuthInfoListId() {
        return CarR.id.weiboDetailAuthInfo;
    }

    @Override
    protected int getDetailTextListId() {
        return CarR.id.weiboDetailTextList;
    }

    @Override
    protected int getStatusImageId() {
        return CarR.id.weiboDetailImage;
    }

    @Override
    protected int getTimeListId() {
        return CarR.id.weiboDetailTimeList;
    }

    @Override
    protected int getAddRemoveFavButtonId() {
        return CarR.id.weiboDetailAddRemoveFavButton;
    }

    @Override
    protected int getReadoutCarButtonId() {
        return CarR.id.weiboDetailReadoutButton;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast expects the widget with this id to be a CarToolbarButton; any other widget type
        // there throws ClassCastException when the screen is created.
        this.userTimelineCarButton = (CarToolbarButton) this.findWidgetById(CarR.id.weiboDetailUserTimelineButton);
        this.userTimelineCarButton.setOnClickListener(new CarButton.OnClickListener() {
            
            @Override
            public void onClick(CarButton button) {
                // The current status goes along under "selected_status" only when a status is
                // shown; otherwise the user timeline gets no data and stays as it is.
                if (WeiboDetailCarActivity.this.mCurrentStatusEntity != null) {
                    Bundle data = new Bundle();
                    data.putSerializable("selected_status", WeiboDetailCarActivity.this.mCurrentStatusEntity);
                    startCarActivity(null, data);
                }
            }
            
        });
        
        // The repost button is wired the same way as the timeline button, but it sends plain
        // values instead of the serialized status.
        this.repostCarButton = (CarToolbarButton) this.findWidgetById(CarR.id.weiboDetailRepostButton);
        this.repostCarButton.setOnClickListener(new CarButton.OnClickListener() {
            
            @Override
            public void onClick(CarButton button) {
                // This null guard keeps getText() and getId() from being called when no status is
                // shown; in that case no activity is started.
                if (WeiboDetailCarActivity.this.mCurrentStatusEntity != null) {
                    Bundle data = new Bundle();
                    // The text and id go under fully qualified keys, unlike the short
                    // "selected_status" key that the timeline button uses.
                    data.putString("com.sysalio.connected.sinaweibo.WEIBO_TEXT", WeiboDetailCarActivity.this.mCurrentStatusEntity.getText());
                    data.putLong("com.sysalio.connected.sinaweibo.STATUS_ID", WeiboDetailCarActivity.this.mCurrentStatusEntity.getId());
                    startCarActivity(null, data);    
                }
            }
            
        });
        
    }

}
