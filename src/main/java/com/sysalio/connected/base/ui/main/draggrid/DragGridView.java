/*
 * Grid of application items where a long press starts a platform drag and a drop on another grid
 * moves the item there and changes its status. Drag state lives in static fields, so the grid
 * where a drag starts and the grid that gets the drop share the dragged item, its index, the
 * source and target adapters, the start and end points and the drop status. A drop on a grid
 * flagged as the active grid may first show a popup chosen by the item's status. flipItem then
 * sets the new status, adds the item to the target adapter and tells status listeners. finishDrag
 * clears the item and tells progress and drag listeners, while a drag that ends with no drop runs
 * a result animation back to its start point.
 */
package com.sysalio.connected.base.ui.main.draggrid;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.animations.ResultAnimation;
import com.sysalio.connected.base.ui.main.interfaces.ICallbackListener;
import com.sysalio.connected.base.ui.main.popups.DownloadPopup;
import com.sysalio.connected.base.ui.main.popups.LegalDisclaimerPopup;
import com.sysalio.connected.base.ui.main.popups.SetupReminderPopup;
import com.sysalio.connected.base.util.ActivityActionHelper;
import com.sysalio.connected.util.app.ConnectedAppHelper;

import java.util.ArrayList;

public class DragGridView extends GridView {

    /**
     * These fields are static, so they hold one drag at a time across every DragGridView instance;
     * the index stays -1 until a long press sets it.
     */
    private static int mDragItemIndex = -1;
    private static DragListApplicationItem mDragItem = null;
    private static LocationXY mDragStart;
    private static LocationXY mDragEnd;
    private static DragGridAdapter mDragGridAdapter = null;
    /**
     * Adapter of the grid that received the drop; flipItem adds the dragged item to it.
     */
    private static DragGridAdapter mDragTargetAdapter;
    /**
     * Set through setAppProgressListener; told when a drag starts and when it finishes.
     */
    private static IAppProgressListener mAppProgressListener = null;
    /**
     * Last popup shown by initiateFlipItem, read by isShowingDialog.
     */
    private static Dialog sDialog;

    /**
     * DROP_START is set when a drag begins, DROP_SUCCEEDED when any grid gets a drop, and
     * DROP_INITIAL once an undropped drag has been handled.
     */
    private static enum DROP_STATUS {
        DROP_INITIAL, DROP_START, DROP_SUCCEEDED
    }

    private static DROP_STATUS mDropStatus;

    private final Context mContext;
    private GestureDetector mGestureDetector;

    private final ArrayList<ICarApplicationStatusListener> mStatusListener = new ArrayList<ICarApplicationStatusListener>();
    private final ArrayList<IDragListener> mDragListener = new ArrayList<IDragListener>();

    /**
     * True for the grid that activates items: drops on it set the status ACTIVATED and may open a
     * status popup first.
     */
    private boolean mAppsActiveGrid = false;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
        requestLayout();
    }

    private void init() {
        // The gesture detector, drag listener and touch listener are set only when the package
        // name lacks "mini"; otherwise this grid neither starts drags by long press nor handles
        // drops here.
        if (!ConnectedAppHelper.getPackageName(mContext).contains("mini")) {
            mGestureDetector = new GestureDetector(mContext, gridGestureListener);

            setOnDragListener(new GridDragListener());
            setOnTouchListener(new GridViewTouchListener());
        }
        setClipChildren(false);
    }

    public void setCarAppActivtedHolder(boolean flag) {
        mAppsActiveGrid = flag;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void registerCarAppStatusListener(ICarApplicationStatusListener statusListener) {
        mStatusListener.add(statusListener);
    }

    public void unRegisterCarAppStatusListener(ICarApplicationStatusListener statusListener) {
        mStatusListener.remove(statusListener);
    }

    public void registerDragListener(IDragListener dragListener) {
        mDragListener.add(dragListener);
    }

    public void unRegisterDragListener(IDragListener dragListener) {
        mDragListener.remove(dragListener);
    }

    /**
     * Feeds every touch to the gesture detector but returns false, so the grid's own scrolling and
     * item clicks still receive the event.
     */
    private class GridViewTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mGestureDetector.onTouchEvent(event);
            return false;
        }
    }

    private final GestureDetector.SimpleOnGestureListener gridGestureListener
            = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View dragView = null;
            final int x = (int) e.getX();
            final int y = (int) e.getY();
            // pointToPosition gives -1 when the press is not on an item, and the range check below
            // then leaves dragView null so no drag starts.
            mDragItemIndex = pointToPosition(x, y);
            mDragGridAdapter = (DragGridAdapter) getAdapter();
            mDragItem = mDragGridAdapter.getItem(mDragItemIndex);

            if (mDragItemIndex >= 0 && mDragItemIndex < getAdapter().getCount()) {
                // getChildAt counts only visible children, so the adapter position is shifted by
                // the first visible position; for example, item 12 with first visible position 8
                // is child 4.
                dragView = getChildAt(mDragItemIndex - getFirstVisiblePosition());
                int[] xy = new int[2];
                dragView.getLocationInWindow(xy);
                // Window coordinates of the pressed cell; they also become the end point when the
                // drag is not dropped.
                mDragStart = new LocationXY(xy);
                Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null && vibrator.hasVibrator()) {
                    vibrator.vibrate(100);
                }
            }
            if (dragView != null) {
                final ClipData data = ClipData.newPlainText("", "");
                // The pressed cell is both the shadow source and the local state that ACTION_DROP
                // reads back to make it visible again.
                startDrag(data, new BaseShadowBuilder(dragView), dragView, 0);
                // Marks the drag as running so ACTION_DRAG_ENDED can tell an undropped drag from a
                // dropped one.
                setDropStatus(DROP_STATUS.DROP_START);
                mAppProgressListener.inProgress(mDragItem);
                for (IDragListener dragListener : mDragListener) {
                    dragListener.dragStarted();
                }
            }
        }
    };

    private class GridDragListener implements OnDragListener {

        @Override
        public boolean onDrag(View targetView, DragEvent event) {
            final int action = event.getAction();
            // Set before the switch so that the ACTION_DRAG_ENDED every grid gets afterwards sees
            // that a drop happened and skips the return animation.
            if (action == DragEvent.ACTION_DROP) {
                setDropStatus(DROP_STATUS.DROP_SUCCEEDED);
            }
            switch (action) {
                case DragEvent.ACTION_DROP: {
                    final View view = (View) event.getLocalState();
                    // Acts only while a drag item exists and the target is a grid; the item is
                    // null after finishDrag until the next long press.
                    if (mDragItem != null && mDragItemIndex != -1 && targetView instanceof DragGridView) {
                        int[] xy = new int[2];
                        targetView.getLocationInWindow(xy);
                        // End point is the drop x minus 75, and the drop y minus 75 plus the
                        // grid's window y; for example, a drop at (200, 300) on a grid at window y
                        // 100 gives (125, 325).
                        mDragEnd = new LocationXY(
                                (int) event.getX() - 75,
                                (int) (event.getY() - 75.0F + xy[1]));
                        final DragGridView dragGrid = (DragGridView) targetView;
                        final DragGridAdapter dragGridTargetAdapter = (DragGridAdapter) dragGrid
                                .getAdapter();
                        // Runs on the receiving grid, so mAppsActiveGrid and the status listeners
                        // used from here on are that grid's.
                        initiateFlipItem(mDragGridAdapter, dragGridTargetAdapter);
                    }
                    // Restores the dragged cell's visibility on every drop, whether or not a flip
                    // was started.
                    view.setVisibility(View.VISIBLE);
                    break;
                }
                case DragEvent.ACTION_DRAG_ENDED:
                    // Every grid gets ACTION_DRAG_ENDED; the first to see DROP_START resets it, so
                    // only one return animation runs per undropped drag.
                    if (getDropStatus().equals(DROP_STATUS.DROP_START)) {
                        setDropStatus(DROP_STATUS.DROP_INITIAL);
                        // Start and end coincide, so the item returns to where it was picked up.
                        mDragEnd = mDragStart;
                        final Activity activity = (Activity) (mContext);
                        ResultAnimation.setSetupListener(mAppSetupListener);
                        ResultAnimation.resultAnimation(
                                activity.getWindow().getDecorView(), mAppProgressListener, 0,
                                false);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Result callback registered with ResultAnimation: true flips the item, false only ends the
     * drag.
     */
    private final IAppSetupResultListener mAppSetupListener = new IAppSetupResultListener() {
        @Override
        public void finished(boolean result) {
            if (result) {
                flipItem();
            } else {
                finishDrag();
            }
        }
    };

    /**
     * Stores the target adapter for flipItem, then, on the active grid, picks by the item's status
     * what must happen before the flip; drops on other grids flip at once.
     */
    private void initiateFlipItem(DragGridAdapter source, DragGridAdapter target) {
        mDragTargetAdapter = target;
        ResultAnimation.setSetupListener(mAppSetupListener);
        if (mAppsActiveGrid) {
            final Activity activity = (Activity) (mContext);

            // Confirming the disclaimer flips the item, while cancelling only runs the result
            // animation.
            if (mDragItem.getStatus().equals("READ_DISCLAIMER")) {
                final LegalDisclaimerPopup popup = new LegalDisclaimerPopup(mContext);
                popup.setOnCallbackListener(new ICallbackListener() {

                    @Override
                    public void ok() {
                        flipItem();
                    }

                    @Override
                    public void canceled() {
                        ResultAnimation.resultAnimation(activity.getWindow()
                                .getDecorView(), mAppProgressListener, false);
                    }
                });
                sDialog = popup;
                popup.show();

            } else if (mDragItem.getStatus().equals("NOT_CONFIGURED")
                    || mDragItem.getStatus().equals("LOGGED_OUT")
                    || mDragItem.getStatus().equals("ACTIVATED_AND_LOGGED_OUT")) {
                // LOGGED_OUT shows the login note; NOT_CONFIGURED and ACTIVATED_AND_LOGGED_OUT
                // show the settings note.
                int contentID = R.string.SID_CE_CA_CONT_POPUP_SETUPREMINDER_NOTE_SETTINGS;
                if (mDragItem.getStatus().equals("LOGGED_OUT")) {
                    contentID = R.string.SID_CE_CA_CONT_POPUP_SETUPREMINDER_NOTE_LOGIN;
                }
                final SetupReminderPopup popup = new SetupReminderPopup(
                        mContext, mDragItem.getTitle(), contentID, mDragItem.getIcon());
                popup.setOnCallbackListener(new ICallbackListener() {

                    @Override
                    public void ok() {
                        // Opens the item's settings action without flipping the item. The drag
                        // stays in progress: MainActivity.onStart finishes it on the way back.
                        ActivityActionHelper.startActivityByAction(mContext,
                                mDragItem.getAndroidActionSettings());
                    }

                    @Override
                    public void canceled() {
                        ResultAnimation.resultAnimation(activity.getWindow()
                                .getDecorView(), mAppProgressListener, false);
                    }
                });
                sDialog = popup;
                popup.show();

            } else if (mDragItem.getStatus().equals("NOT_INSTALLED")) {
                // Both buttons of the download popup only run the result animation; the item is
                // not flipped here.
                final DownloadPopup popup = new DownloadPopup(mContext, mDragItem.getTitle());
                popup.setOnCallbackListener(new ICallbackListener() {

                    @Override
                    public void ok() {
                        ResultAnimation.resultAnimation(activity.getWindow().getDecorView(),
                                mAppProgressListener, false);
                    }

                    @Override
                    public void canceled() {
                        ResultAnimation.resultAnimation(activity.getWindow().getDecorView(),
                                mAppProgressListener, false);
                    }
                });

                sDialog = popup;
                popup.show();
            } else {
                flipItem();
            }
        } else {
            flipItem();
        }
    }

    /**
     * On the active grid the status is always ACTIVATED; elsewhere ACTIVATED becomes DEACTIVATED
     * and ACTIVATED_AND_LOGGED_OUT becomes DEACTIVATED_AND_LOGGED_OUT, compared
     * case-insensitively, and other statuses stay; for example, NOT_CONFIGURED dropped on a
     * non-active grid keeps NOT_CONFIGURED.
     */
    private void flipItem() {
        String status = mDragItem.getStatus();
        if (mAppsActiveGrid) {
            status = "ACTIVATED";
        } else {
            if (status.equalsIgnoreCase("ACTIVATED")
                    || status.equalsIgnoreCase("ACTIVATED_AND_LOGGED_OUT")) {
                if (status.equalsIgnoreCase("ACTIVATED_AND_LOGGED_OUT")) {
                    status = "DEACTIVATED_AND_LOGGED_OUT";
                } else {
                    status = "DEACTIVATED";
                }
            }
        }
        mDragItem.setStatus(status);
        // Adds the same item object, already carrying its new status, to the grid that received
        // the drop.
        mDragTargetAdapter.add(mDragItem);
        for (ICarApplicationStatusListener listener : mStatusListener) {
            if (mAppsActiveGrid) {
                listener.statusChanged(mDragItem.getAppID(), "ACTIVATED");
            } else {
                listener.statusChanged(mDragItem.getAppID(), status);
            }
        }
        // finishDrag clears the shared item, so it must run after the listeners above have read
        // its app id.
        finishDrag();
        invalidate();
    }

    private void finishDrag() {
        // After this, getDragItem returns null and a later ACTION_DROP skips the flip until a new
        // long press sets an item.
        mDragItem = null;
        mAppProgressListener.finished();
        invalidate();
        requestLayout();
        for (IDragListener dragListener : mDragListener) {
            dragListener.dragFinished();
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    /**
     * Acts only when the adapter is a DragGridAdapter; the adapter is told its data changed so the
     * grid redraws for the new page.
     */
    public void setPage(int page) {
        if (getAdapter() instanceof DragGridAdapter) {
            DragGridAdapter adapter = (DragGridAdapter) getAdapter();
            adapter.setPage(page);
            adapter.notifyDataSetChanged();
            invalidate();
        }
    }

    public static DragListApplicationItem getDragItem() {
        return mDragItem;
    }

    public static LocationXY getDragStart() {
        return mDragStart;
    }

    public static LocationXY getDragEnd() {
        return mDragEnd;
    }

    public static void setAppProgressListener(IAppProgressListener listener) {
        mAppProgressListener = listener;
    }

    /**
     * Synchronized on the class because the drop status is static and shared by all grids.
     */
    public synchronized static DROP_STATUS getDropStatus() {
        return mDropStatus;
    }

    public synchronized static void setDropStatus(DROP_STATUS dropStatus) {
        DragGridView.mDropStatus = dropStatus;
    }

    /**
     * True only while the most recent popup is still showing; false before any popup has been
     * shown.
     */
    public static boolean isShowingDialog() {
        return sDialog != null && sDialog.isShowing();
    }
}
