package com.sysalio.connected.sinaweibo.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarToolbarButton;

/**
 * Detail screen for one status; the two toolbar buttons are wired up in onCreate.
 */
public class WeiboDetailCarActivity extends AbstractDetailCarActivity {

    private CarToolbarButton userTimelineCarButton;
    private CarToolbarButton repostCarButton;

    @Override
    public int getStateId() {
        return 7;
    }

    @Override
    protected int getAuthInfoListId() {
        return 44;
    }

    @Override
    protected int getDetailTextListId() {
        return 46;
    }

    @Override
    protected int getStatusImageId() {
        return 47;
    }

    @Override
    protected int getTimeListId() {
        return 48;
    }

    @Override
    protected int getAddRemoveFavButtonId() {
        return 50;
    }

    @Override
    protected int getReadoutCarButtonId() {
        return 51;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.userTimelineCarButton = (CarToolbarButton) this.findWidgetById(53);
        this.userTimelineCarButton.setOnClickListener(new CarButton.OnClickListener() {
            
            @Override
            public void onClick(CarButton button) {
                Bundle data = new Bundle();
                // The current status goes along under "selected_status" as it is, even when no
                // status is shown.
                data.putSerializable("selected_status", WeiboDetailCarActivity.this.mCurrentStatusEntity);
                startCarActivity(null, data);
            }
            
        });
        
        this.repostCarButton = (CarToolbarButton) this.findWidgetById(52);
        this.repostCarButton.setOnClickListener(new CarButton.OnClickListener() {
            
            @Override
            public void onClick(CarButton button) {
                // Repost only opens when a status is shown; its text and id travel under the two
                // package-qualified keys below.
                if (WeiboDetailCarActivity.this.mCurrentStatusEntity != null) {
                    Bundle data = new Bundle();
                    data.putString("com.sysalio.connected.sinaweibo.WEIBO_TEXT", WeiboDetailCarActivity.this.mCurrentStatusEntity.getText());
                    data.putLong("com.sysalio.connected.sinaweibo.STATUS_ID", WeiboDetailCarActivity.this.mCurrentStatusEntity.getId());
                    startCarActivity(null, data);    
                }
            }
            
        });
        
    }

}
