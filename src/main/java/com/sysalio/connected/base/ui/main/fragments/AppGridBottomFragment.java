package com.sysalio.connected.base.ui.main.fragments;

import android.app.Fragment;
import android.os.Bundle;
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
import com.sysalio.connected.base.util.ActivityActionHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.widget.base.pager.PageIndicator;

import java.util.List;

/**
 * This class provides the content for remaining Applications possible to pin to
 * the main screen included in the dash board
 */
public class AppGridBottomFragment extends Fragment {

    /** The Constant sLogger. */
    protected static final Logger sLogger = Logger
            .getLogger("connected.base.main");

    /** The item list. */
    private static List<String> mItems;

    /** The application drag listener. */
    private static IDragListener mAppDragListener;

    /** The car application status listner. */
    private static ICarApplicationStatusListener mCarAppStatusListner;

    /** The page indicator. */
    private static PageIndicator mPageIndicator;

    /** The vehicle applications adapter. */
    private static DragGridAdapter mVehicleAppsAdapter;

    /** analyser application ID. */
    private static final String sAnalyserAppID = "analyser";

    /** Fragment number. */
    int mNum;

    /**
     * Creates a new instance of AppGridBottomFragment.
     * 
     * @param num
     *            the number
     * @return the app grid bottom fragment
     */
    public AppGridBottomFragment newInstance(int num) {
        // The index travels in the arguments bundle, which the framework keeps when it recreates
        // the fragment.
        AppGridBottomFragment frag = new AppGridBottomFragment();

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

        // attachToRoot is false because the pager adds the returned view to the container itself.
        View v = inflater.inflate(R.layout.connected_base_appgrid, container,
                false);

        final DragGridView dragListAppsView = (DragGridView) v
                .findViewById(R.id.drag_app_grid);

        // All of these fields are static. Each page view replaces the shared adapter, so
        // invalidate() and getMaxPages() act only on the most recently created page. Call
        // setListContent before any page is created.
        mVehicleAppsAdapter = new DragGridAdapter(container.getContext(), null);
        mVehicleAppsAdapter.setListContent(mItems);

        // The listeners hold whatever the static setters stored when this view is created. Setting
        // them later does not reach views that already exist.
        dragListAppsView.registerCarAppStatusListener(mCarAppStatusListner);
        /* Register drag listener to start the drag of retrieved data item */
        dragListAppsView.registerDragListener(mAppDragListener);

        dragListAppsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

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
                if (dragListAppsView.getItemAtPosition(index) instanceof DragListApplicationItem) {
                    DragListApplicationItem dragListItem = (DragListApplicationItem) dragListAppsView
                            .getItemAtPosition(index);
                    // Both comparisons ignore case. Only an unconfigured analyser item opens its
                    // settings action. Every other item opens its main action, including other
                    // unconfigured items.
                    if (dragListItem.getAppID().equalsIgnoreCase(
                            AppGridBottomFragment.sAnalyserAppID)
                            && dragListItem.getStatus().equalsIgnoreCase(
                                    "NOT_CONFIGURED")) {

                        ActivityActionHelper.startActivityByAction(
                                container.getContext(),
                                dragListItem.getAndroidActionSettings());
                    } else {
                        ActivityActionHelper.startActivityByAction(
                                container.getContext(),
                                dragListItem.getAndroidActionMain());
                    }
                }
            }
        });

        // Sets one row across the full screen width. The page count depends on this layout, so
        // this must run before getMaxPages is read below.
        mVehicleAppsAdapter.setRows(1, getResources().getDisplayMetrics().widthPixels);
        // setPageIndicator must have been called before the first page view is created, because
        // the indicator is used here without a null check.
        mPageIndicator.setMaxPages(mVehicleAppsAdapter.getMaxPages());

        dragListAppsView.setAdapter(mVehicleAppsAdapter);

        // Selects the items of this fragment's page index.
        mVehicleAppsAdapter.setPage(mNum);

        return v;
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
        // Before any page view exists this reports one page. The pager then builds the first
        // fragment, whose adapter supplies the real count.
        int result = 1;
        if (null != mVehicleAppsAdapter) {
            result = mVehicleAppsAdapter.getMaxPages();
        }
        return result;
    }

    /**
     * Sets a new list content.
     * 
     * @param list
     *            the new list content
     */
    public static void setListContent(final List<String> list) {
        // The list is read only when a page view is created, so only pages created after this call
        // use it.
        mItems = list;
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
}
