/*
 * Runs the main dashboard screen: a status pane with cached vehicle values, and a draggable handle
 * that switches to an app pool split into a top grid of activated apps and a bottom grid of the
 * rest. onCreate builds the action bar, the layout, both pagers and the listeners. onStart
 * registers the update receiver, then either launches the tutorial and finishes, or refreshes the
 * app lists, the vehicle values and the tutorial overlay. Touches on the tab bar flow through
 * mTabClickListener into dragNdropHandler, whose release starts a TabScroller that snaps the
 * handle up or down and selects the info tab once it rests down. The grid status listener, the
 * progress listener and the update broadcast all end in updateListCarApps, which rebuilds both
 * grids.
 */
package com.sysalio.connected.base.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.sysalio.connected.Connected;
import com.sysalio.connected.app.CarApplicationLauncher;
import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.animations.ResultAnimation;
import com.sysalio.connected.base.ui.main.draggrid.DragGridView;
import com.sysalio.connected.base.ui.main.draggrid.DragListApplicationItem;
import com.sysalio.connected.base.ui.main.draggrid.IAppProgressListener;
import com.sysalio.connected.base.ui.main.draggrid.ICarApplicationStatusListener;
import com.sysalio.connected.base.ui.main.draggrid.IDragListener;
import com.sysalio.connected.base.ui.main.fragments.AppGridBottomAdapter;
import com.sysalio.connected.base.ui.main.fragments.AppGridBottomFragment;
import com.sysalio.connected.base.ui.main.fragments.AppGridTopAdapter;
import com.sysalio.connected.base.ui.main.fragments.AppGridTopFragment;
import com.sysalio.connected.base.util.ConnectedPreferences;
import com.sysalio.connected.base.util.FormatHelper;
import com.sysalio.connected.base.util.LeakyBucket;
import com.sysalio.connected.core.services.accessory.EthernetService;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.core.util.CacheHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRRS1;
import com.sysalio.widget.base.LineTitleImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.pager.PageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Activity representing the main screen of the App.
 */
public class MainActivity extends BaseActivity {
    
    /**
     * Shared logger; updateListCarApps traces each processed app id through it.
     */
    protected static final Logger sLogger = Logger.getLogger("connected.base.main");
    
    /** The result code, see {@link android.app.Activity#onActivityResult(int, int, Intent)}. */
    public static final int RESULT_CODE = 100;
    
    /** Flag indicating the Mini variant of the app. */
    private boolean mIsMini;

    /** The pixel offset (pre calculates out of the dp value) of the info tab for the drag handle */
    private int mTab1ClickableWidthPx = -1;

    /** The pixel offset (pre calculates out of the dp value) of the drag app tab for the drag
     * handle */
    private int mTab2ClickableWidthPx = -1;

    /** The pixel offset ( pre calculates out of the dp value) of the most lower position of drag
     * handle */
    private int mTabDragHandleDownYPosPx = -1;

    /**
     * The most upper point of the drag handle. This representation just hides the app
     * tab of the upper dragged position.
     */
    private static final int TAB_DRAG_HANDLE_UP_Y_POS = 0;

    /** The pixel offset, when the tab is completely scrolled. */
    public static final int TAB_DRAG_HANDLE_DOWN_Y_POS_DP = -100;

    /**The scroll range of the status bar last update line */
    private final int STATUSBAR_LAST_UPDATE_SCROLL_RANGE_Y_DP = 20;

    /**
     * The pixel range of the status bar last update line that is scrolled out of the screen.
     */
    private int mStatusbarLastUpdateScrollRangeYPx = -1;

    /** The scroll range for 'scroll-in animation' (in density-independent pixels) */
    public static final int TAB_SCROLL_RANGE_Y_DP = 100;

    /** The scroll offset of the content below the tab **/
    private int mTabScrollRangeYPx = -1;

    /** Constant for the selected information tab. */
    private final int SELECTED_TAB_INFO = 0;

    /** Constant for the selected drag application tab. */
    private final static int SELECTED_TAB_APPS = 1;

    /** Duration the animations last (in ms). */
    private final static int SCROLL_DURATION = 1000;

    /** Flag set when user clicks on a tab name or drags. */
    private boolean mTabChanged = false;

    /** Flag indicating, if the tab is scrolled up or down. */
    private boolean mIsUp = false;

    /** Current selected tab. */
    private int mSelectedTab = SELECTED_TAB_INFO;

    /** View to get info. */
    private View mInfoTab;
    /**
     * Apps tab image above the handle; setAppPoolTabVisible shows it only while the apps tab is
     * selected.
     */
    private View mAppTabAbove;
    /**
     * Counterpart of mAppTabAbove, visible only while the info tab is selected; in the full
     * variant all three tab views get mTabClickListener.
     */
    private View mAppTabBelow;

    /**
     * Pane shown by refreshTabs while the info tab is selected; mDragAppPane is its counterpart
     * for the apps tab, and refreshTabs leaves exactly one of the two visible for either tab.
     */
    private View mDragInfoPane;
    private View mDragAppPane;

    /**
     * View whose scrollY is the handle position: 0 when up, mTabDragHandleDownYPosPx when down.
     * dragNdropHandler moves it during a drag and TabScroller animates it to one end.
     */
    private View mHandleButtons;

    /** Timer for scrolling tabs. */
    private long mDragTimer = 0;
    
    /**
     * dragNdropHandler adds each target scroll position computed on ACTION_MOVE here, and scrolls
     * the handle to the value consume() returns.
     */
    private final LeakyBucket<Integer> mLeakyBucket = new LeakyBucket<Integer>(12, 1);

    /** Drags shorter than this time (in ms) always toggle the tab position. */
    private static final int SCROLL_TOLERANCE_TIMER = 100;
    
    /** Flag indicating whether the main activity has been created. **/
    public static boolean sIsMainActivityCreated = false;
    
    /**
     * Static, so it outlives this instance. The progress listener sets it true when an activation
     * or deactivation starts and false when it finishes, and onStart reads it to replay the result
     * animation.
     */
    private static boolean sAppStatusInProgress = false;
    
    /**
     * Ids last read from CarApplicationStore, replaced by updateListCarApps and by the result
     * check in onStart.
     */
    private List<String> mAppIds = null;
    
    /**
     * Milliseconds before the tutorial overlays hide on their own if the dashboard was not tapped.
     */
    private static final int TUTORIAL_OVERLAY_SHOWING_TIME = 5000;
    
    ViewPager mPagerTop;
    ViewPager mPagerBottom;
    /**
     * Static because the grid fragments receive them through static setters; onDestroy clears them
     * only while they still belong to this instance's layout.
     */
    private static PageIndicator sActivatedAppsPageIndicator;
    private static PageIndicator sDeactivedAppsPageIndicator;
    
    /**
     * Drop zone below the grids; its y-position anchors getHandlePixelOffset_Y.
     */
    private View mBottom;

    /** flag indicating if the tutorial is currently showing an info popup */
    private boolean highlightTutorial = false;
    
    /**
     * Last-update line in the status pane; refreshTabs toggles it with the info tab and
     * StatusbarScroller slides it in.
     */
    private View mStatusbarLastUpdate;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set for the lifetime of this screen and reset in onDestroy.
        sIsMainActivityCreated = true;

        // The mini variant is decided from the package name alone. It disables tab dragging, the
        // top grid's drag listener and the tutorial.
        mIsMini = ConnectedAppHelper.getPackageName(this).contains("mini");

        // All dp constants are converted once here. At density 2.0 the handle down position is
        // -200 px, the scroll range 200 px and the status line range 40 px.
        mTabDragHandleDownYPosPx = getDensityPixels(TAB_DRAG_HANDLE_DOWN_Y_POS_DP);
        mTabScrollRangeYPx = getDensityPixels(TAB_SCROLL_RANGE_Y_DP);
        // Tab widths come from dimension resources already in pixels and bound the touch regions
        // in mTabClickListener.
        mTab1ClickableWidthPx = getResources().getDimensionPixelSize(R.dimen.connected_tab1_width);
        mTab2ClickableWidthPx = getResources().getDimensionPixelSize(R.dimen.connected_tab2_width);
        mStatusbarLastUpdateScrollRangeYPx = getDensityPixels(STATUSBAR_LAST_UPDATE_SCROLL_RANGE_Y_DP);
        
        /** Create OEM Action Bar **/
        final ImageHolder imgHolderUpcaret = new ImageHolder(R.drawable.main_common_android_icon_connected, null);
        // Settings button; its listener opens the activity class that ConnectedAppHelper returns
        // for this package.
        final ImageHolder imgHolderSettings = new ImageHolder(R.drawable.main_common_android_icon_setting,

        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(MainActivity.this, ConnectedAppHelper
                        .getSettingsActivityClass(MainActivity.this));
                // Starting through the application context, which is not an activity, requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        });

        final ImageHolder imgHolderInfo = new ImageHolder(R.drawable.main_common_android_icon_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(MainActivity.this, InfoActivity.class);
                // Same launch pattern as the settings button, opening InfoActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        });

        final String appTitle = getResources().getString(R.string.SID_CE_CA_CONT_DASHBOARD_TITLE);

        // The action bar is set up before setContentView inflates the main layout.
        ActionbarImgLRRS1.setAsActionBar(this, imgHolderUpcaret, appTitle, imgHolderSettings, imgHolderInfo);

        /** Building Layout Elements **/
        setContentView(R.layout.connected_base_main);

        mHandleButtons = findViewById(R.id.handle);
    
        /** Append build string to App title for debug builds. */
        if (Connected.isDebug()) {
            TextView appsActiveTitle;
            appsActiveTitle = (TextView) findViewById(R.id.txtAppsActiveTtitle);
            try {
                // In debug builds the label gets the build part of the version name. For "1.2
                // (345)", idx is 4 and substring(5, 8) gives "345", dropping the last character as
                // the closing parenthesis; a name without "(" is appended whole.
                String s = getPackageManager().getPackageInfo(
                        ConnectedAppHelper.getPackageName(this), 0).versionName;
                final int idx = s.indexOf("("); //$NON-NLS-1$
                String buildString = null;
                if (idx != -1) {
                    buildString = s.substring(idx + 1, s.length() - 1);
                } else {
                    buildString = s;
                }
                s = appsActiveTitle.getText().toString() + " " + buildString; //$NON-NLS-1$
                appsActiveTitle.setTextSize(16);
                appsActiveTitle.setText(s);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package only leaves the title unchanged.
                e.printStackTrace();
            }
        }
        
        mStatusbarLastUpdate = findViewById(R.id.label_last_update);
    
        mDragInfoPane = findViewById(R.id.drag_status_pane);
        mDragAppPane = findViewById(R.id.drag_app_pane);
    
        /** Start the Ethernet service in debug builds */
        if (Connected.isDebug()) {
            // The Ethernet service is started only in debug builds.
            final Intent intent = new Intent(this, EthernetService.class);
            startService(intent);
        }
    
        /** ViewPager TOP */
        mPagerTop = (ViewPager) findViewById(R.id.pager_top);
        // Adapters take the framework fragment manager. Both pagers must be set before
        // updateListCarApps, which calls getAdapter().notifyDataSetChanged() on each.
        final AppGridTopAdapter appGridTopAdapter = new AppGridTopAdapter(getFragmentManager());
        mPagerTop.setAdapter(appGridTopAdapter);
        appGridTopAdapter.notifyDataSetChanged();
        // Keeps the top page indicator on the selected page.
        mPagerTop.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageIndicatorTop(position);
            }
        });
    
        /** ViewPager BOTTOM */
        mPagerBottom = (ViewPager) findViewById(R.id.pager_bottom);
        final AppGridBottomAdapter appGridBottomAdapter = new AppGridBottomAdapter(getFragmentManager());
        mPagerBottom.setAdapter(appGridBottomAdapter);
        appGridBottomAdapter.notifyDataSetChanged();
        // Same for the bottom pager and its indicator.
        mPagerBottom.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageIndicatorBottom(position);
            }
        });
    
        mInfoTab = findViewById(R.id.tab_info);
        mBottom = findViewById(R.id.drop_zone_bottom);

        mAppTabBelow = findViewById(R.id.tab_app_below);
        mAppTabAbove= findViewById(R.id.tab_app_above);

        // Only the full variant gets tab touch handling, so in the mini variant the handle cannot
        // be dragged.
        if (!mIsMini) {
            mInfoTab.setOnTouchListener(mTabClickListener);
            mAppTabBelow.setOnTouchListener(mTabClickListener);
            mAppTabAbove.setOnTouchListener(mTabClickListener);
        }
    
        // Indicators are stored in static fields before being passed to the fragments below.
        sActivatedAppsPageIndicator = (PageIndicator) findViewById(R.id.app_grid_active_indicator);  
        sDeactivedAppsPageIndicator = (PageIndicator) findViewById(R.id.app_grid_deactive_indicator);  
    
        // update app tiles //
        updateListCarApps();
    
        // The top grid gets mActiveAppDragListener only in the full variant; both grids report
        // status through mCarAppStatusListener.
        AppGridTopFragment.setPageIndicator(sActivatedAppsPageIndicator);
        if (!mIsMini) {
            AppGridTopFragment.setDragListener(mActiveAppDragListener);
        }
        AppGridTopFragment.setAppStatusListner(mCarAppStatusListener);
    
        AppGridBottomFragment.setPageIndicator(sDeactivedAppsPageIndicator);
        // Drags from the bottom grid show the top drop zone through mDeactiveAppDragListener.
        AppGridBottomFragment.setDragListener(mDeactiveAppDragListener);
        AppGridBottomFragment.setAppStatusListner(mCarAppStatusListener);
    
        // DragGridView reports activation progress to mAppProgressListener, which drives
        // sAppStatusInProgress.
        DragGridView.setAppProgressListener(mAppProgressListener);
        selectTab(SELECTED_TAB_INFO);
    
    }
    
    /**
     * Opens the tutorial flagged as not coming from the info section, then finishes this activity
     * so the dashboard does not stay behind it.
     */
    private void showTutorial() {
        final Intent intent = new Intent(this, InfoTutorialActivity.class);
        intent.putExtra("accessedFromInfoSection", false);
        startActivity(intent);

        finish();

    }
    
    @Override
    protected void onStart() {
        super.onStart();
        
        // Registered while started and unregistered in onStop. Changes arriving while stopped
        // are picked up by updateListCarApps below.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mApplicationsUpdatedReceiver,
                        new IntentFilter("com.sysalio.connected.app.ACTION_CAR_APPLICATIONS_UPDATED"));
        
        // Set when the tutorial takes over. onStart then skips all refreshing but still calls
        // refreshTabs.
        boolean isTutorialShown = false;
        
         // present tutorial, if the setup has not yet been done //
         if (!ConnectedPreferences.isTutorialAbsolved(this) && !mIsMini) {

             // The tutorial is shown until ConnectedPreferences reports it absolved; the mini
             // variant never shows it.
             showTutorial();
             isTutorialShown = true;
             
         }
        
         if (!isTutorialShown) {
        	 
        	 updateListCarApps();

        	 // Reads the cached vehicle values and the last update time into the status pane.
        	 updateCDSValues();
        	 
        	 // Page counts may have changed with the lists, so each indicator is reset to its
        	 // pager's current item and adapter count.
        	 sActivatedAppsPageIndicator.setPage(mPagerTop.getCurrentItem(), mPagerTop.getAdapter().getCount());
        	 sDeactivedAppsPageIndicator.setPage(mPagerBottom.getCurrentItem(), mPagerBottom.getAdapter().getCount());
        	 
	        // Show the result animation of a pending activation or deactivation
	         if (sAppStatusInProgress && !DragGridView.isShowingDialog()) {
	             // The result is true only when the dragged app's stored status is ACTIVATED,
	             // ignoring case. ACTIVATED_AND_LOGGED_OUT, any other status, or an id missing
	             // from the store all give false.
	             boolean result = false;
	             mAppIds = CarApplicationStore.getInstance(this).getAppIds();
	
	             for (String id : mAppIds) {
	                 // Relies on DragGridView still holding the drag item of the pending change.
	                 if (id.equals(DragGridView.getDragItem().getAppID())) {
	                     String status = CarApplicationStore.getInstance(this).getAppStatus(id);
	                     result = "ACTIVATED".equalsIgnoreCase(status);
	                     break;
	                 }
	             }
	
	             // The result animation is drawn over the whole decor view and receives
	             // mAppProgressListener.
	             ResultAnimation.resultAnimation(getWindow().getDecorView(), mAppProgressListener, result);
	             
	             // From the info tab, the apps tab is shown so the result is visible, and the info
	             // tab is selected again 2000 ms later; from the apps tab no tab is switched.
	             if( mSelectedTab == SELECTED_TAB_INFO) {
	            	 selectTab(SELECTED_TAB_APPS);
	            	 
					 Handler handler = new Handler(); 
					 handler.postDelayed(new Runnable() { 
					      public void run() { 
					    	  selectTab(SELECTED_TAB_INFO);
					      } 
					 }, 2000L); 
	             }
	         }
	
	        /** Tutorial Highlighter ( only for full version ) **/
	        if (!mIsMini && !ConnectedPreferences.tutorialWasHighlighted(this)) {
	            // The flag lets the timeout hide the overlays and store the preference only if a
	            // dashboard tap has not already done so.
	            highlightTutorial = true;
	            final View dashboard = findViewById(R.id.dashboard);
	
	            final View actionbarTutorialOverlay = findViewById(R.id.tutorial_overlay);
	            actionbarTutorialOverlay.setVisibility(View.VISIBLE);
	            final View mainTutorialOverlay = findViewById(R.id.tutorial_overlay_main);
	            mainTutorialOverlay.setVisibility(View.VISIBLE);
	
	            // A tap on the dashboard hides both overlays, clears highlightTutorial and stores
	            // that the highlight was seen, so it does not appear on later starts.
	            dashboard.setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {
	
	                    hideTutorialHighlighter(actionbarTutorialOverlay, mainTutorialOverlay);
	
	                    highlightTutorial = false;
	                    ConnectedPreferences.setTutorialWasHighlighted(MainActivity.this, true);
	                }
	            });
	
	            final Handler overlayHandler = new Handler();
	            // After TUTORIAL_OVERLAY_SHOWING_TIME (5000 ms) the overlays are hidden and the
	            // preference is stored, unless the tap already did both.
	            overlayHandler.postDelayed(new Runnable() {
	
	                @Override
	                public void run() {
	
	                    if (highlightTutorial) {
	
	                        hideTutorialHighlighter(actionbarTutorialOverlay, mainTutorialOverlay);
	                        ConnectedPreferences.setTutorialWasHighlighted(MainActivity.this, true);
	
	                    }
	
	                }
	            }, TUTORIAL_OVERLAY_SHOWING_TIME);
	
	        }

    	}
    
        // Runs on every start, tutorial or not, to bring the panes in line with mSelectedTab
        // without the status line animation.
        refreshTabs(false);
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onPause() {
    
        super.onPause();

    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so no broadcasts reach a stopped activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mApplicationsUpdatedReceiver);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cleared so that other code reading the flag sees no live main screen.
        sIsMainActivityCreated = false;
        // The static indicators are cleared only if they are still this layout's views. A newer
        // instance may already have stored its own in onCreate, and those are kept.
        if (findViewById(R.id.app_grid_active_indicator) == sActivatedAppsPageIndicator) {
            sActivatedAppsPageIndicator = null;
        }
        if (findViewById(R.id.app_grid_deactive_indicator) == sDeactivedAppsPageIndicator) {
            sDeactivedAppsPageIndicator = null;
        }
    }
    
    /**
     * Invoked when the applications have been updated. Updates the list, which is populated with the currently active or
     * deactivated applications.
     */
    private void updateListCarApps() {
        sLogger.d("updateListCarApps()");

        // Hiding both drop zones first leaves none visible over the rebuilt grids.
        mActiveAppDragListener.dragFinished();
        mDeactiveAppDragListener.dragFinished();
        
        final List<String> activatedApps =  new ArrayList<String>();
        final List<String> deactivedApps =  new ArrayList<String>();

        // mAppIds is replaced with the store's current ids on each rebuild.
        mAppIds = CarApplicationStore.getInstance(this).getAppIds();

        for (String id : mAppIds) {
            sLogger.d("updateListCarApps(): processing %s", id);

            // Internal apps never appear in either grid.
            if (!CarApplicationLauncher.isInternalApp(id)) {

                // The mini variant puts every non-internal app in the top grid regardless of its
                // status.
                if (mIsMini) {
                    sLogger.d("is MINI -> activating %s", id);
                    activatedApps.add(id);
                } else {

                    String status = CarApplicationStore.getInstance(this).getAppStatus(id);
                    // Both ACTIVATED and ACTIVATED_AND_LOGGED_OUT count as active, ignoring case.
                    // Any other status, including null, sends the app to the bottom grid.
                    if ("ACTIVATED".equalsIgnoreCase(status)
                            || "ACTIVATED_AND_LOGGED_OUT".equalsIgnoreCase(status)) {
                        sLogger.d("is BMW -> activating %s", id);
                        activatedApps.add(id);
                    } else {
                        sLogger.d("is BMW -> deactivating %s", id);
                        deactivedApps.add(id);
                    }
                }
            }
        }

        // Sort apps //
        Collections.sort(activatedApps);
        // Ids are sorted by natural String order: ids "b" and "a", both activated, end up as ["a",
        // "b"] in the top grid.
        Collections.sort(deactivedApps);

        // Set content //
        AppGridTopFragment.setListContent(activatedApps);
        // Each fragment receives its list and is invalidated before the pagers are notified.
        AppGridTopFragment.invalidate();
        AppGridBottomFragment.setListContent(deactivedApps);
        AppGridBottomFragment.invalidate();

        // Notify App Pool Tab //
        mPagerBottom.getAdapter().notifyDataSetChanged();
        // Both pager adapters are notified so the pagers re-read their pages after the lists
        // changed.
        mPagerTop.getAdapter().notifyDataSetChanged();

        setAppPoolTabVisible();
        // An empty list shows its empty label. With no activated apps, for example, the top label
        // becomes visible.
        setListEmpyLabels(!activatedApps.isEmpty(), !deactivedApps.isEmpty());

        sLogger.d("List CarApps updated - found %s apps.", String.valueOf(mAppIds.size()));

    }
    
    /**
     * Invoked when the number of List items is calculated. Based on the items, the corresponding "empty list" text is
     * displayed or hidden.
     * 
     * @param anyActiveApps
     *            the flag, if any app is active
     * @param anyDeactiveApps
     *            the flag, if any app is deactive
     */
    private void setListEmpyLabels(boolean anyActiveApps, boolean anyDeactiveApps) {
        // INVISIBLE rather than GONE keeps each label's space in the layout, so the grids do not
        // shift when a label toggles.
        if (anyActiveApps) {
     
            findViewById(R.id.activated_list_empy_text).setVisibility(View.INVISIBLE);
     
        } else {
     
            findViewById(R.id.activated_list_empy_text).setVisibility(View.VISIBLE);
     
        }

        if (anyDeactiveApps) {
     
            findViewById(R.id.deactivated_list_empty_text).setVisibility(View.INVISIBLE);
     
        } else {
     
            findViewById(R.id.deactivated_list_empty_text).setVisibility(View.VISIBLE);
     
        }
    }
    
    
    /**
     * Changes visibility of app pool tab elements depending on the selected tab.
     */
    private void setAppPoolTabVisible() {

        // The mini variant hides all four apps-tab views, so only the info tab remains on the bar.
        if (mIsMini) {
     
            findViewById(R.id.tab_app_above).setVisibility(View.INVISIBLE);
            findViewById(R.id.tab_app_text_above).setVisibility(View.INVISIBLE);
            findViewById(R.id.tab_app_below).setVisibility(View.INVISIBLE);
            findViewById(R.id.tab_app_text_below).setVisibility(View.INVISIBLE);
     
        } else {
     
            // In the full variant one apps-tab image and its text are visible: the lower one while
            // info is selected, the upper one while apps is selected. Any other value leaves
            // visibility as it was.
            switch (mSelectedTab) {
            case SELECTED_TAB_INFO:
                
                findViewById(R.id.tab_app_above).setVisibility(View.INVISIBLE);
                findViewById(R.id.tab_app_text_above).setVisibility(View.INVISIBLE);
                findViewById(R.id.tab_app_below).setVisibility(View.VISIBLE);
                findViewById(R.id.tab_app_text_below).setVisibility(View.VISIBLE);
                break;
            case SELECTED_TAB_APPS:
                
                findViewById(R.id.tab_app_above).setVisibility(View.VISIBLE);
                findViewById(R.id.tab_app_text_above).setVisibility(View.VISIBLE);
                findViewById(R.id.tab_app_below).setVisibility(View.INVISIBLE);
                findViewById(R.id.tab_app_text_below).setVisibility(View.INVISIBLE);
                break;
            default:
                
                break;
            }
        }
    }
    
    /**
     * Refresh tab elements.
     * @param scrollIn
     *            flag indicating, if UI elements should scroll in.
     */
    private void refreshTabs(boolean scrollIn) {
        switch (mSelectedTab) {
        case SELECTED_TAB_INFO:
            mDragAppPane.setVisibility(View.INVISIBLE);
            
            mDragInfoPane.setVisibility(View.VISIBLE);
            mStatusbarLastUpdate.setVisibility(View.VISIBLE);
            
            // Only selectTab passes true. The status line is first scrolled to
            // -mStatusbarLastUpdateScrollRangeYPx (-40 px at density 2.0), then animated back to 0
            // over SCROLL_DURATION.
            if (scrollIn) {
                
                mStatusbarLastUpdate.setScrollY(-mStatusbarLastUpdateScrollRangeYPx);
                final StatusbarScroller animation = new StatusbarScroller(getApplicationContext(), mStatusbarLastUpdate, true);
                animation.start(SCROLL_DURATION);
                
            }
            break;

        case SELECTED_TAB_APPS:
            
            // The apps tab shows only the drag app pane.
            mStatusbarLastUpdate.setVisibility(View.INVISIBLE);
            mDragInfoPane.setVisibility(View.INVISIBLE);
            mDragAppPane.setVisibility(View.VISIBLE);
            break;
        default:
            
            break;
        }
    }
    
    /**
     * The null checks let either overlay be absent from the layout.
     */
    private void hideTutorialHighlighter(View actionbarTutorialOverlay, View mainTutorialOverlay) {
        
        if (actionbarTutorialOverlay != null) {
            actionbarTutorialOverlay.setVisibility(View.INVISIBLE);
        }
        if (mainTutorialOverlay != null) {
            mainTutorialOverlay.setVisibility(View.INVISIBLE);
        }
    }
    
    /*
     * EVENT HANDLING 
     */

    /**
     * OnTouch listener for the bar in the bottom of the screen.
     */
    View.OnTouchListener mTabClickListener = new View.OnTouchListener() {
        
        @Override
        public boolean onTouch(View v, MotionEvent event) {
    
            boolean consumed = true;
            // Touches are split by x position across the bar. Up to mTab1ClickableWidthPx is the
            // info tab, the next mTab2ClickableWidthPx is the apps tab, and beyond that only a
            // handle caught mid-travel keeps being dragged. With widths of 120 and 200 px, x=150
            // hits the apps tab and x=330 falls to the last two branches.
            if (event.getX() > mTab1ClickableWidthPx
                    && event.getX() < mTab1ClickableWidthPx + mTab2ClickableWidthPx) {
                
                // Only ACTION_DOWN selects a tab; mTabChanged keeps that result for the rest of
                // the gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTabChanged = selectTab(SELECTED_TAB_APPS);

                }
    
                // A press that just switched to the apps tab while the handle is up is not
                // dragged; every other case goes to dragNdropHandler.
                if (!mIsUp || !mTabChanged) {

                    consumed = dragNdropHandler(event);
    
                }
    
            } else if (event.getX() <= mTab1ClickableWidthPx) {
               
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTabChanged = selectTab(SELECTED_TAB_INFO);
                }
    
                // Pressing the info tab drags only if that tab was already selected, so the first
                // press merely switches tabs.
                if (!mTabChanged) {
                    consumed = dragNdropHandler(event);
                }
    
            } else if (mHandleButtons.getScrollY() != 0
                    && mHandleButtons.getScrollY() != mTabDragHandleDownYPosPx) {
    
                // To the right of both tabs, moves continue only while the handle sits between its
                // two ends, so a drag that started on a tab is not cut off as the finger slides
                // right.
                consumed = dragNdropHandler(event);

            } else {
    
                // Otherwise the event is not consumed and passes on to other handlers.
                consumed = false;

            }
    
            return consumed;
        }
    };
    
    /**
     * BroadcastReceiver listening for application change events.
     */
    private final BroadcastReceiver mApplicationsUpdatedReceiver = new BroadcastReceiver() {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            
            // Every car applications update broadcast rebuilds both grids.
            updateListCarApps();

        }
    };
    
    /**
     * Listener listening for progress of application activation and deactivation.
     */
    private final IAppProgressListener mAppProgressListener = new IAppProgressListener() {
    
        @Override
        public void inProgress(DragListApplicationItem appItem) {

            /** sets app status in progress **/
            updateListCarApps();
            // The flag is set after the rebuild; onStart reads it to decide whether to play the
            // result animation.
            sAppStatusInProgress = true;
    
        }
    
        @Override
        public void finished() {

            /** resets app status **/
            updateListCarApps();
            // Cleared once the activation or deactivation completes, so later starts show no
            // result animation.
            sAppStatusInProgress = false;
    
        }
    };
    
    /**
     * ApplicationStatusListener listening for Application status change events.
     */
    ICarApplicationStatusListener mCarAppStatusListener = new ICarApplicationStatusListener() {
        
        @Override
        public void statusChanged(String carAppId, String status) {
            // update app status in the application store //
            CarApplicationStore.getInstance(MainActivity.this).updateAppStatus(carAppId, status);
            // The store is updated first because the rebuild reads statuses back from it.
            updateListCarApps();
        }
    };
    
    /**
     * Interface event handler for the deactive drag-actions on the app grid list.
     */
    IDragListener mDeactiveAppDragListener = new IDragListener() {
        
        @Override
        public void dragStarted() {
            
            // Dragging from the bottom grid shows the top drop zone; dragFinished and every
            // rebuild hide it again.
            findViewById(R.id.drop_zone_top).setVisibility(View.VISIBLE);
        }
        
        @Override
        public void dragFinished() {
            
            findViewById(R.id.drop_zone_top).setVisibility(View.INVISIBLE);
        }
    };
    
    /**
     * Interface event handler for the active drag-actions on the app grid list.
     */
    IDragListener mActiveAppDragListener = new IDragListener() {
        
        @Override
        public void dragStarted() {
            // Dragging an active app switches to the apps tab. If the handle is down, mDragTimer
            // is set just before scollTabs, so the elapsed time is below SCROLL_TOLERANCE_TIMER
            // and TabScroller always toggles the handle up.
            selectTab(SELECTED_TAB_APPS);
    
            if (!mIsUp) {
    
                // Start Timer for scrolling tabs //
                mDragTimer = System.currentTimeMillis();
                scollTabs();
            }
    
            // The bottom drop zone stays visible until dragFinished or the next rebuild.
            findViewById(R.id.drop_zone_bottom).setVisibility(View.VISIBLE);
        }
        
        @Override
        public void dragFinished() {
            
            findViewById(R.id.drop_zone_bottom).setVisibility(View.INVISIBLE);
        }
    };
    
    /**
     * Animates the last-update line. It feeds the change between successive Scroller positions
     * into scrollBy and reposts itself on the decor view while the Scroller reports more steps.
     */
    private class StatusbarScroller implements Runnable {
        private final Scroller mScroller;
        private final View mStatusbar;
        private final boolean mShow;
        private int mLastY = 0;
        private int mScrollDeltaY = 0;
        
        public StatusbarScroller(Context context, View statusbar, boolean show) {
            mScroller = new Scroller(context);
            mStatusbar = statusbar;
            mShow = show;
        }
        
        void start(int time) {
            
            // When showing, the Scroller runs from the range value down to 0; when hiding, it runs
            // up to twice that value. Only the differences between its positions reach the view,
            // so with 40 px, showing moves the line by +40 in total, from -40 back to 0.
            final int scrollPos = mStatusbarLastUpdateScrollRangeYPx;
            
            if (!mShow) {
                mScrollDeltaY = mStatusbarLastUpdateScrollRangeYPx;
            } else {
                mScrollDeltaY = -mStatusbarLastUpdateScrollRangeYPx;
            }

            mScroller.startScroll(0, scrollPos, 0, mScrollDeltaY, time);
            mLastY = scrollPos;
            getWindow().getDecorView().getRootView().post(this);
        }
        
        @Override
        public void run() {
            // Once the Scroller is finished no further post is made, whichever tab is selected.
            if (mScroller.isFinished()) {
                if (mSelectedTab == SELECTED_TAB_APPS) {
                    return;
                }
            } else {
                boolean more = mScroller.computeScrollOffset();
                int y = mScroller.getCurrY();
                // The step is lastY minus the current y, so the view scrolls opposite to the
                // Scroller's own direction.
                int diff = mLastY - y;
                if (diff != 0) {
                    mStatusbar.scrollBy(0, diff);
                    mLastY = y;
                }
                if (more) {
                    getWindow().getDecorView().getRootView().post(this);
                }
            }
        }
    }
    
    /**
     * Adjusts the scroll position on the app pool tab.
     * 
     */
    private class TabScroller implements Runnable {
        
        /** Last y-offset. */
        private int lastY = 0;
        
        /** Scroller instance. */
        private final Scroller mScroller;
        /** Tab instance. */
        private final View mScrollingView;
        
        /**
         * Constructor.
         * 
         * @param context
         *            the Android context.
         * @param scollingView
         *            the {@link View} to scroll.
         */
        public TabScroller(Context context, View scollingView) {
            mScroller = new Scroller(context);
            mScrollingView = scollingView;
        }
        
        /**
         * Starts the scrolling and updates the internal state. (IMP: don't change)
         */
        void start(int time) {

            // The animation starts from the handle's current scroll position, wherever the drag
            // left it.
            final int scollPos = mScrollingView.getScrollY();
            int scrollDeltaY;
            // Handle down: moveDelta is how far it was dragged up from mTabDragHandleDownYPosPx. A
            // slow drag of at least SCROLL_TOLERANCE_TIMER ms that stayed within half the range
            // returns to the down position; anything else goes to 0 and toggles mIsUp. At density
            // 2.0, a release at -150 gives moveDelta 50 and a snap back to -200. A release at -50
            // gives moveDelta 150 and a Scroller delta of -50, moving the view +50 to 0.
            if (!mIsUp) {
                int moveDelta = scollPos - mTabDragHandleDownYPosPx;
                if (System.currentTimeMillis() - mDragTimer >= SCROLL_TOLERANCE_TIMER
                        && moveDelta <= mTabScrollRangeYPx / 2) {
                    scrollDeltaY = moveDelta;
                } else {
                    scrollDeltaY = -mTabScrollRangeYPx + moveDelta;
                    mIsUp = mIsUp ? false : true;
                }
            } else {
                // Handle up: the mirror case around TAB_DRAG_HANDLE_UP_Y_POS. A slow release at
                // -80 gives moveDelta -80, which is at least -100, so the handle returns to 0. A
                // release at -120, or any quick one, uses a delta of 200 plus moveDelta, so the
                // view ends at mTabDragHandleDownYPosPx and mIsUp becomes false.
                int moveDelta = scollPos - TAB_DRAG_HANDLE_UP_Y_POS;
                if (System.currentTimeMillis() - mDragTimer >= SCROLL_TOLERANCE_TIMER
                        && moveDelta >= -mTabScrollRangeYPx / 2) {
                    scrollDeltaY = moveDelta;
                } else {
                    scrollDeltaY = mTabScrollRangeYPx + moveDelta;
                    mIsUp = mIsUp ? false : true;
                }
            }
            // Duration scales with the distance left: 1000 ms times 50 divided by 200 gives 250
            // ms. The product is taken before the integer division.
            final int timerRest = Math.abs(time * scrollDeltaY / mTabScrollRangeYPx);
            mScroller.startScroll(0, scollPos, 0, scrollDeltaY, timerRest);
            lastY = scollPos;
            // Posting on the decor view runs the first step on the UI thread's next pass.
            getWindow().getDecorView().getRootView().post(this);
        }
        
        @Override
        public void run() {
            // When the animation has ended with the handle down, the info tab is selected; a
            // handle left up keeps the apps tab.
            if (mScroller.isFinished()) {
                if (!mIsUp) {
                    selectTab(SELECTED_TAB_INFO);
                }
                return;
            }
            
            boolean more = mScroller.computeScrollOffset();
            int y = mScroller.getCurrY();
            int diff = lastY - y;
            if (diff != 0) {
                // Scrolls by the negated Scroller step, as in StatusbarScroller.
                mScrollingView.scrollBy(0, diff);
                lastY = y;
            }
            if (more) {
                getWindow().getDecorView().getRootView().post(this);
            }
        }
    }
    
    /**
     * Handler for UI elements. Handles dragging the app grid info tab. The info
     * tab automatically adjusts it's position to an upper or lower position -
     * depending on the y-position, when the drag is stopped.
     * 
     * @param event
     *            the touched {@link MotionEvent}.
     * @return the result of the method call.
     */
    private boolean dragNdropHandler(MotionEvent event) {
        
        switch (event.getAction()) {

        case MotionEvent.ACTION_DOWN:
            // ACTION_DOWN starts the timer that TabScroller compares to SCROLL_TOLERANCE_TIMER to
            // tell a tap from a drag.
            mDragTimer = System.currentTimeMillis();
            break;

        case MotionEvent.ACTION_MOVE:

            final int y_raw = (int) event.getRawY();

            // targetY is the info tab's y, minus the raw touch y, plus getHandlePixelOffset_Y. It
            // rises as the finger moves up, since the raw y is subtracted.
            final int targetY = (int) (mInfoTab.getY() - y_raw + getHandlePixelOffset_Y());
            mLeakyBucket.add(targetY);
            // Both conditions reduce to the open interval between the down position and 0. At
            // density 2.0, scrolling happens only for -200 < targetY < 0, whether the handle
            // started up or down.
            final boolean isInUpscrollRange = (!mIsUp && (targetY
                    - mTabDragHandleDownYPosPx < mTabScrollRangeYPx && targetY - mTabDragHandleDownYPosPx > 0));
            final boolean isInDownscrollRange = (mIsUp && (TAB_DRAG_HANDLE_UP_Y_POS
                    - targetY < mTabScrollRangeYPx && TAB_DRAG_HANDLE_UP_Y_POS
                    - targetY > 0));
            if (isInUpscrollRange || isInDownscrollRange) {
                try {
                    // The handle scrolls to the bucket's released value; if consume() throws
                    // IndexOutOfBoundsException, this move is skipped.
                    mHandleButtons.scrollTo(0, mLeakyBucket.consume());                    
                    
                } catch (IndexOutOfBoundsException e) {
                }
            }

            break;

        // Release always starts a TabScroller, which snaps the handle to one end; other actions
        // such as ACTION_CANCEL change nothing.
        case MotionEvent.ACTION_UP:
            scollTabs();

        }
        // Returns true in every case, so the view keeps receiving the gesture's later events.
        return true;
        
    }
    
    /**
     * Start a scroll of the tab.
     */
    private void scollTabs() {
        
        // Each call creates a new TabScroller, which reads mIsUp and mDragTimer when it starts.
        TabScroller animation = new TabScroller(getApplicationContext(), mHandleButtons);
        animation.start(SCROLL_DURATION);
        
    }
    
    /**
     * Sets the current tab to the provided tab id
     * 
     * @param newSelectedTab
     *            the id of the tab to select
     * @return whether the selected tab changed
     */
    private boolean selectTab(int newSelectedTab) {

        // Re-selecting the current tab does nothing and returns false; mTabClickListener uses this
        // to tell a tab switch from a drag.
        boolean tabChanged = mSelectedTab != newSelectedTab;
        
        if (tabChanged) {
            mSelectedTab = newSelectedTab;
            // A switch refreshes the panes with the status line scroll-in and updates the apps-tab
            // images.
            refreshTabs(true);
            setAppPoolTabVisible();
        }

        return tabChanged;
    }
    
    /**
     * Calculates the offset of the drag handler.
     * 
     * @return the offset in pixel
     */
    private int getHandlePixelOffset_Y() {
        // Example: a bottom zone at y=800, an info tab 60 px tall and a range of 200 px give 800 +
        // 60 + 100 = 960. The float part is truncated before the int half-range is added.
        return (int) (mBottom.getY() + mInfoTab.getHeight()) + mTabScrollRangeYPx / 2;
    }
    
    /**
     * Converts a density independent pixel value to the equivalent raw pixel
     * value dependent on the density of the used device
     * 
     * @param dp
     *            the dp-value to convert
     * @return the pixel value
     */
    private int getDensityPixels(int dp) {
        // Truncates toward zero: 20 dp at density 1.5 is 30 px, and -100 dp gives -150 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
    
    private void updateCDSValues() {

        String fuelLevel, fuelRange, odometer;

        TextView tvTime = (TextView) findViewById(R.id.label_last_update);

        // A null date leaves the last-update label and the handle visibility as they were.
        Date timeStampRaw = CacheHelper.getCDSUpdateDate(getApplicationContext());

        // Electric vehicles read battery charge and electric range into the same variables used
        // for fuel level and fuel range.
        if (LocalizationManager.isElectricalVehicle(this)) { /** Electric vehicles **/

            String electricLevel, electricRange;
            electricLevel = CacheHelper.getCDSValue(getApplicationContext(), CacheHelper.CDS_KEY_SOC_BATTERY_HYBRID);
            electricRange = CacheHelper.getCDSValue(getApplicationContext(), CacheHelper.CDS_KEY_ELECTRIC_VEHICLE_RANGE);
            fuelLevel = electricLevel;
            fuelRange = electricRange;

        } else { /** Combustion engine **/

            fuelLevel = CacheHelper.getCDSValue(getApplicationContext(), CacheHelper.CDS_KEY_FUEL_LEVEL);
            fuelRange = CacheHelper.getCDSValue(getApplicationContext(), CacheHelper.CDS_KEY_FUEL_RANGE);

        }

        odometer = CacheHelper.getCDSValue(getApplicationContext(), CacheHelper.CDS_KEY_ODOMETER);

        // Missing, unparsable or zero values all show VALUE_NOT_AVAILABLE, since getDoubleValue
        // returns 0 for text it cannot parse; a real reading of 0 is shown as not available too.
        // Only a valid electric level gets " %" appended.
        if (fuelLevel == null || getDoubleValue(fuelLevel) == 0) {
            fuelLevel = getResources().getString(R.string.VALUE_NOT_AVAILABLE);
        } else {
            if (LocalizationManager.isElectricalVehicle(this)) {
                fuelLevel = fuelLevel + " %";
            }
        }

        if (fuelRange == null || getDoubleValue(fuelRange) == 0) {

            fuelRange = getResources().getString(R.string.VALUE_NOT_AVAILABLE);
        }

        if (odometer == null || getDoubleValue(odometer) == 0) {
            odometer = getResources().getString(R.string.VALUE_NOT_AVAILABLE);
        }

        // Setup lastupdate label
        if (timeStampRaw != null) {
            // A known update time makes the drag handle visible and fills the label from the
            // localized date and time.
            mHandleButtons.setVisibility(View.VISIBLE);

            String time = LocalizationManager.getFormattedDate(this, timeStampRaw) + " "
                    + LocalizationManager.getFormattedTime(this, timeStampRaw);
            // The formatted date and time fill the placeholder in the last-connection string
            // resource.
            tvTime.setText(String.format(getString(R.string.SID_CE_CA_CONT_DASHBOARD_DIV_LASTCONNECTION), time));
            tvTime.setVisibility(View.VISIBLE);

        }

        LineTitleImgLS1 itemFuelLevel = (LineTitleImgLS1) findViewById(R.id.list_item_fuel_level);

        LineTitleImgLS1 itemProfile = (LineTitleImgLS1) findViewById(R.id.list_item_drivers_profile);
        LineTitleImgLS1 itemTotalMileage = (LineTitleImgLS1) findViewById(R.id.list_item_total_mileage);
        LineTitleImgLS1 itemFuelRange = (LineTitleImgLS1) findViewById(R.id.list_item_fuel_range);

        final ImageView infoTabImageView = (ImageView) findViewById(R.id.tab_info);

        final ImageView fuel = (ImageView) itemFuelLevel.findViewById(R.id.image_slot);
        final ImageView totaldistance = (ImageView) itemTotalMileage.findViewById(R.id.image_slot);
        final ImageView distance = (ImageView) itemFuelRange.findViewById(R.id.image_slot);

        // HU Mini //
        if (mIsMini) {
            
            // In the mini variant the row icons are removed and the rows get padding of 16 and 4,
            // in raw pixels, since setPadding takes pixels.
            fuel.setVisibility(View.GONE);
            itemFuelLevel.setPadding(16, 4, 0, 0);
            
            totaldistance.setVisibility(View.GONE);
            itemTotalMileage.setPadding(16, 4, 0, 0);
            
            distance.setVisibility(View.GONE);
            itemFuelRange.setPadding(16, 4, 0, 0);

        }
        
        String statusTank, statusProfile, statusMileage, statusRange;

        if (LocalizationManager.isElectricalVehicle(this)) { // electric

            // Electric vehicles switch the info tab, fuel and range icons to the electric
            // drawables.
            infoTabImageView.setImageResource(R.drawable.main_common_android_tab1_electric);

            fuel.setImageResource(R.drawable.main_common_android_icon_fuellevel_electric);
            statusTank = getString(R.string.SID_CE_CA_CONT_DASHBOARD_STATUS_CHARGINGLEVEL);

            distance.setImageResource(R.drawable.main_common_android_icon_fuelrange_electric);
            statusRange = getString(R.string.SID_CE_CA_CONT_DASHBOARD_STATUS_RANGE_E);

            // The electric level is shown as prepared, with its percent sign; the combustion
            // branch formats the level through FormatHelper instead.
            itemFuelLevel.setTitleSlot(statusTank + " " + fuelLevel);

        } else {

            infoTabImageView.setImageResource(R.drawable.main_common_android_tab1);

            fuel.setImageResource(R.drawable.main_common_android_icon_fuellevel);
            statusTank = getString(R.string.SID_CE_CA_CONT_DASHBOARD_STATUS_TANK);
            distance.setImageResource(R.drawable.main_common_android_icon_fuelrange);
            statusRange = getString(R.string.SID_CE_CA_CONT_DASHBOARD_STATUS_RANGE);

            itemFuelLevel.setTitleSlot(statusTank + " "
                    + FormatHelper.getFormattedFuel(getApplicationContext(), fuelLevel));
        }

        statusProfile = getString(R.string.SID_CE_CA_CONT_DASHBOARD_STATUS_PROFILE);
        statusMileage = getString(R.string.SID_CE_CA_CONT_DASHBOARD_STATUS_MILEAGE);
        
        // The profile row pairs its label with the fixed text "Profile".
        itemProfile.setTitleSlot(statusProfile + " " + "Profile");
        // Mileage and range both go through FormatHelper.getFormattedDistance, including when they
        // hold the not-available text.
        itemTotalMileage.setTitleSlot(statusMileage + " "
                + FormatHelper.getFormattedDistance(getApplicationContext(), odometer));
        itemFuelRange.setTitleSlot(statusRange + " "
                + FormatHelper.getFormattedDistance(getApplicationContext(), fuelRange));

    }
    
    /**
     * Cast given String value to a Double. If value can not be parsed, 0 is returned.
     * 
     * @param value
     *            String for parsing.
     * @return Double value of given String.
     */

    private double getDoubleValue(String value) {
        // Only NumberFormatException is caught, so callers check for null first: "12.5" gives 12.5
        // and "abc" gives 0.
        double result = 0;
        try {
            result = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            result = 0;
        }

        return result;
    }
    
    /**
     * Callback method for changing page indicator in the bottom pager.
     * 
     * @param position
     *            Position of the page to be shown.
     */
    private void setPageIndicatorBottom(int position) {
        // Moves the bottom indicator to the page the bottom pager selected.
        sDeactivedAppsPageIndicator.showPage(position);
   }
    
   /**
    * Callback method for changing page indicator in the top pager.
    * 
    * @param position
    *            Position of the page to be shown.
    */
   private void setPageIndicatorTop(int position) {
       // Moves the top indicator to the page the top pager selected.
       sActivatedAppsPageIndicator.showPage(position);
   }
}
