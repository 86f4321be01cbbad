package com.sysalio.connected.base.ui.main.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.draggrid.DragGridAdapter;
import com.sysalio.connected.base.ui.main.draggrid.DragGridView;
import com.sysalio.connected.base.ui.main.draggrid.DragListApplicationItem;
import com.sysalio.connected.base.ui.main.draggrid.ICarApplicationStatusListener;
import com.sysalio.connected.base.ui.main.draggrid.IDragListener;
import com.sysalio.connected.base.ui.main.interfaces.IContentListener;
import com.sysalio.connected.base.util.ActivityActionHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.widget.base.pager.PageIndicator;

import java.util.List;

/**
 * This class provides the vehicle app grid of the activated applications.
 */
public class AppGridTopFragment extends Fragment {

    /** The Constant sLogger. */
    protected static final Logger sLogger = Logger
            .getLogger("connected.base.main");

    /** The item list. */
    private static List<String> mItems;

    /** The application drag listener. */
    private static IDragListener mAppDragListener;

    /** The car application status listner. */
    private static ICarApplicationStatusListener mCarAppStatusListner;

    /** The drag list activated apps view. */
    private static DragGridView mDragListActivatedAppsView;

    /** The vehicle apps adapter. */
    private static DragGridAdapter mVehicleAppsAdapter;

    /** The page indicator. */
    private static PageIndicator mPageIndicator;

    /** The fragment number. */
    int mNum;

    /**
     * The receiver is not used. The page index is stored in a new fragment's arguments so that it
     * survives recreation by the framework.
     */
    public AppGridTopFragment newInstance(int num) {
        AppGridTopFragment frag = new AppGridTopFragment();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        args.putInt("num", num);
        frag.setArguments(args);
        return frag;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Fragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments shows page 1.
        mNum = getArguments() != null ? getArguments().getInt("num") : 1;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false because the pager adds the returned view itself.
        View v = inflater.inflate(R.layout.connected_base_appgrid, container,
                false);

        // The adapter is static. Each page view replaces it, so invalidate() and getMaxPages() see
        // only the most recently created page. Call setListContent beforehand.
        mVehicleAppsAdapter = new DragGridAdapter(container.getContext(), null);
        mVehicleAppsAdapter.setListContent(mItems);

        final DragGridView dragListActivatedAppsView = (DragGridView) v
                .findViewById(R.id.drag_app_grid);
        // Static reference to the most recently created page's grid, returned by
        // getDragGridView(). It stays null until a page view exists.
        mDragListActivatedAppsView = dragListActivatedAppsView;
        dragListActivatedAppsView
                .registerCarAppStatusListener(mCarAppStatusListner);
        dragListActivatedAppsView.registerDragListener(mAppDragListener);

        // Only the top grid calls setCarAppActivtedHolder. The bottom grid never does.
        dragListActivatedAppsView.setCarAppActivtedHolder(true);
        dragListActivatedAppsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            /*
             * (non-Javadoc)
             * 
             * @see
             * android.widget.AdapterView.OnItemClickListener#onItemClick(android
             * .widget.AdapterView, android.view.View, int, long)
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index,
                    long id) {
                if (dragListActivatedAppsView.getItemAtPosition(index) instanceof DragListApplicationItem) {
                    DragListApplicationItem dragListItem = (DragListApplicationItem) dragListActivatedAppsView
                            .getItemAtPosition(index);
                    String startAction = null;
                    // Any unconfigured app that has a settings action opens that action.
                    // Configured apps, and unconfigured apps without one, open their main action.
                    if (dragListItem.getStatus().equalsIgnoreCase(
                            "NOT_CONFIGURED")
                            && dragListItem.getAndroidActionSettings() != null) {
                        startAction = dragListItem.getAndroidActionSettings();
                    }

                    Context context = container.getContext();
                    ActivityActionHelper.startActivityByAction(
                            context,
                            startAction == null ? dragListItem
                                    .getAndroidActionMain() : startAction);
                }
            }
        });

        // Bounds must be set before the adapter's page count is read on the next line.
        refreshActiveAppGridheight();
        // setPageIndicator must have been called first, because the indicator is used here without
        // a null check.
        mPageIndicator.setMaxPages(mVehicleAppsAdapter.getMaxPages());

        dragListActivatedAppsView.setAdapter(mVehicleAppsAdapter);

        mVehicleAppsAdapter.setPage(mNum);
        // The pager also creates neighbouring pages' views, so the indicator shows the pager's
        // current page, not this fragment's.
        mPageIndicator.showPage(((ViewPager) container).getCurrentItem());

        return v;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Fragment#onDestroyView()
     */
    @Override
    public void onDestroyView() {
        View v = getView();
        // Cleared when this page's activity goes away, not when the pager removes the page while
        // other pages still use the fields.
        if (!isRemoving() && v != null && mDragListActivatedAppsView != null
                && mDragListActivatedAppsView.getContext() == v.getContext()) {
            mDragListActivatedAppsView = null;
            mVehicleAppsAdapter = null;
        }
        super.onDestroyView();
    }

    /**
     * Sets the page indicator.
     * 
     * @param pageIndicator
     *            instance of page indicator
     */
    public static void setPageIndicator(PageIndicator pageIndicator) {
        mPageIndicator = pageIndicator;
    }

    /**
     * Sets the app status listner.
     * 
     * @param caAppListener
     *            the new app status listner
     */
    public static void setAppStatusListner(
            ICarApplicationStatusListener caAppListener) {
        mCarAppStatusListner = caAppListener;
    }

    /**
     * Sets the drag listener.
     * 
     * @param dragListener
     *            instance of drag listener
     */
    public static void setDragListener(IDragListener dragListener) {
        mAppDragListener = dragListener;
    }

    /**
     * Sets the content listener.
     * 
     * @param contentListener
     *            instance of content listener
     */
    public static void setContentListener(IContentListener contentListener) {
        //Not Implemented
    }

    /**
     * Sets the bounds of the activated apps grid from the screen size.
     */
    private void refreshActiveAppGridheight() {

        // Height is the screen height minus the dashtab_height dimension in pixels, plus 100,
        // truncated to an int. For example, 1920 - 150.5 + 100 = 1869.5 becomes 1869. Width is the
        // full screen width.
        mVehicleAppsAdapter.setBounds(
                (int) (getResources().getDisplayMetrics().heightPixels
                        - getResources().getDimension(R.dimen.dashtab_height)
                        + 100.0F),
                getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * Invalidate the app vehicle applications grid views.
     */
    public static void invalidate() {
        // Does nothing until a page view has been created.
        if (null != mVehicleAppsAdapter) {
            mVehicleAppsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gets the max pages.
     * 
     * @return the max pages
     */
    public static int getMaxPages() {
        // Reports one page until a page view exists, so the pager creates the first page.
        int result = 1;
        if (null != mVehicleAppsAdapter) {
            result = mVehicleAppsAdapter.getMaxPages();
        }
        return result;
    }

    /**
     * @return the dragListActivatedAppsView
     */
    public static DragGridView getDragGridView() {
        return mDragListActivatedAppsView;
    }

    /**
     * Sets a new list content.
     * 
     * @param list
     *            the new list content
     */
    public static void setListContent(final List<String> list) {
        // The list is read only when a page view is created, so only later pages use it.
        mItems = list;
    }

}
