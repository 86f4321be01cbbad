/*
 * Car-side entry point for this feature: the constructor initializes the shared SinaWeiboManager
 * with the context. After creation the instance registers with CdsManager, and after termination
 * CdsManager's listeners are removed.
 */
package com.sysalio.connected.sinaweibo.hmi;

import android.content.Context;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboManager;
import com.sysalio.connected.socialsettings.business.CdsManager;
import com.sysalio.connected.ui.widget.CarEntryButton;

public class SinaWeiboCarApplication extends CarApplication {

    public SinaWeiboCarApplication(String uuid, String securityAction, Context pContext) {
        super(uuid, securityAction, pContext);
        SinaWeiboManager.INSTANCE.initializeSinaWeiboManager(pContext);
    }

    @Override
    public void onEntryButtonClicked(CarEntryButton pEntryButton) {
        super.onEntryButtonClicked(pEntryButton);
    }
    
    @Override
    protected void onCreate() {
        super.onCreate();
        CdsManager.INSTANCE.registerListeners(this);
    }
    
    @Override
    protected void onTerminate() {
        super.onTerminate();
        // Removal runs after the superclass teardown, just as registration in onCreate runs after
        // super.onCreate().
        CdsManager.INSTANCE.removeListeners();
    }
}
