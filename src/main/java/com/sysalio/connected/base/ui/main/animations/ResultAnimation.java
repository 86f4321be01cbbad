/*
 * Plays the end of an app drag-and-drop on the dashboard and reports the setup result. A
 * successful result only notifies the registered setup listener. A failed result places a copy of
 * the dragged item on the dashboard frame and slides it from where the drag ended back to where it
 * started, then notifies both listeners and removes the copy. The setup listener is static and
 * shared by all calls; it is cleared after one notification, so setSetupListener must be called
 * again before each result that should be reported.
 */
package com.sysalio.connected.base.ui.main.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.draggrid.DragGridView;
import com.sysalio.connected.base.ui.main.draggrid.IAppProgressListener;
import com.sysalio.connected.base.ui.main.draggrid.IAppSetupResultListener;
import com.sysalio.widget.base.DBAppBtnImgCS2;

public class ResultAnimation {

    /**
     * default duration of the result animation in milliseconds.
     */
    public static final int ANIMATION_DURATION = 1000;

    /**
     * Single shared listener; a new one replaces the old, and null means results go unreported.
     */
    private static IAppSetupResultListener mAppSetupResultListener = null;

    public static void setSetupListener(IAppSetupResultListener appSetupResultListener) {
        mAppSetupResultListener = appSetupResultListener;
    }

    public static void resultAnimation(final View view, final IAppProgressListener appProgressListener,
            final boolean setupResult) {
        resultAnimation(view, appProgressListener, ANIMATION_DURATION, setupResult);
    }

    public static void resultAnimation(final View view, final IAppProgressListener appProgressListener,
            int duration, final boolean setupResult) {

        // Success skips the animation and never calls the progress listener.
        if (setupResult) {
            if (mAppSetupResultListener != null) {
                mAppSetupResultListener.finished(setupResult);

                mAppSetupResultListener = null;
            }
        } else {
            final DBAppBtnImgCS2 dbItem = new DBAppBtnImgCS2(view.getContext());
            // With no drag item, nothing is drawn and neither listener is notified.
            if (DragGridView.getDragItem() != null && dbItem != null) {
                dbItem.setIconRaw(DragGridView.getDragItem().getIcon());
                dbItem.setTextSlot(DragGridView.getDragItem().getTitle());
                dbItem.setRibbon(DragGridView.getDragItem().getStatus());

                final FrameLayout frame = (FrameLayout) view.findViewById(R.id.dashboard);
                frame.addView(dbItem, DBAppBtnImgCS2.getItemWidth(view.getContext()),
                        DBAppBtnImgCS2.getItemHeight(view.getContext()));

                // Raises both ends of the path by 81 dp converted to pixels and truncated; at
                // density 1.5 that is (int)(-121.5) = -121 px.
                int offsetY_PX = (int) (-81 * view.getResources().getDisplayMetrics().density);
                TranslateAnimation animation = new TranslateAnimation(DragGridView.getDragEnd().getX(),
                        DragGridView.getDragStart().getX(), DragGridView.getDragEnd()
                                .getY()
                                + offsetY_PX, DragGridView.getDragStart().getY() + offsetY_PX);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Do nothing.
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        // Do nothing.

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Listeners run before the copy is removed; the setup listener is then
                        // cleared so it fires at most once.
                        if (appProgressListener != null) {
                            appProgressListener.finished();
                        }

                        if (mAppSetupResultListener != null) {
                            mAppSetupResultListener.finished(setupResult);

                            mAppSetupResultListener = null;
                        }
                        frame.removeView(dbItem);
                    }
                });

                animation.setDuration(duration);
                // Keeps the copy at the start position until onAnimationEnd removes it, instead of
                // snapping back.
                animation.setFillAfter(true);
                dbItem.startAnimation(animation);

                // Drop zones are hidden as soon as the animation starts, not when it ends.
                View dropZoneBottom = view.findViewById(R.id.drop_zone_bottom);
                dropZoneBottom.setVisibility(View.INVISIBLE);

                View dropZonetop = view.findViewById(R.id.drop_zone_top);
                dropZonetop.setVisibility(View.INVISIBLE);
            }
        }

    }
}
