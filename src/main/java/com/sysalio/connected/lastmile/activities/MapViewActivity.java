/*
 * Shows the last-mile points of interest on a map and lets the user move the camera to all of
 * them, the car, the nearest ones, their own position, or the route to a chosen point, and switch
 * to satellite imagery. onCreate builds the action bar, takes the map and its view from the map
 * fragment and hands both to a MapViewManager, which does all drawing and camera moves. A point
 * becomes the route target through a marker click or a result from the list or details screens,
 * and a "DISTANCE_UPDATED" broadcast then redraws that route. mAnimationTarget remembers the last
 * camera target, so onResume can restore it through switchAnimationTarget.
 */
package com.sysalio.connected.lastmile.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.LastMileDataHolder;
import com.sysalio.connected.lastmile.R;
import com.sysalio.connected.lastmile.business.MapViewManager;
import com.sysalio.connected.lastmile.business.poi.PoiManager;
import com.sysalio.connected.lastmile.business.service.RouteUpdateService;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.widget.base.ActionbarImgLRRS1;
import com.sysalio.widget.base.MapOverlayImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupGenericError;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.SupportMapFragment;
import com.velmeto.api.maps.model.Marker;

/**
 * This activity only shows the mapview.
 */
public class MapViewActivity extends BaseFragmentActivity {

    /**
     * Used for both the destination list and the POI details screens; onActivityResult ignores the
     * request code, so results from either are handled the same way.
     */
    private static final int DETAILS_REQUEST_CODE = 1;

    /**
     * The possible animation targets.
     */
    private enum AnimationTarget {
        /**
         * Remembered camera target; NONE means there are no POIs, and switchAnimationTarget then
         * leaves the camera alone.
         */
        ALL, CAR, NEXT, ROUTE, ME, NONE
    };

    private static final Logger sLogger = Logger.getLogger("connected.lastmile");

    private final Handler mOverlayHandler = new Handler();

    /**
     * Time in milliseconds after which the hint overlay may be hidden; each new hint pushes it
     * later. Example: a hint at t=0 sets 2500 and posts a check for 2600; a second hint at t=1000
     * sets 3500, so the check at 2600 leaves the overlay visible and the one at 3600 hides it.
     */
    private Long mHideAtTime = 0L;

    private enum ToggleButtonState {
        ALL, CAR, NEXT
    }

    /**
     * Mode the next press of the focus item switches to; presses cycle NEXT, ALL, CAR, then back
     * to NEXT.
     */
    private ToggleButtonState mNextToggleButtonState = ToggleButtonState.NEXT;

    private AnimationTarget mAnimationTarget = AnimationTarget.ALL;

    /**
     * POI whose route is drawn; null until one is chosen, and the route menu item can only be
     * enabled while it is set.
     */
    private Poi mPoiNavigateTo = null;

    /**
     * A BroadcastReceiver receiving intents when the distances of the
     * checkpoints change, used to redraw the route.
     */
    private BroadcastReceiver mReceiver;

    /**
     * Indicates the next state of the viewport.
     */
    private boolean mNextViewPortStateIsMap;

    private VelmeTo mMap;

    private PoiManager mPoiManager;

    private MenuItem mMenuFocusItem;

    private MenuItem mMenuRouteItem;

    private MapViewManager mMapManager;

    /**
     * View of the map fragment.
     */
    private View mMapView;

    /** MapOverlay for showing icon and text. */
    private MapOverlayImgLS1 mMapOverlay;

    /* hides the overlay once its display time has passed */
    private final Runnable hideOverlayRunnable = new Runnable() {

        @Override
        public void run() {
            // Hides only once the latest deadline has passed, so a check posted by an older hint
            // cannot hide a newer one.
            if (mHideAtTime.longValue() < System.currentTimeMillis()) {
                mMapOverlay.setVisibility(View.INVISIBLE);

            }

        }
    };

    private PopupGenericError mPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list screen is started for a result; the chosen POI's position comes back in
        // onActivityResult.
        ImageHolder imageHolderR1 = new ImageHolder(R.drawable.app_lastmile_android_icon_list,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent data = new Intent(MapViewActivity.this,
                                DestinationListActivity.class);
                        startActivityForResult(data, DETAILS_REQUEST_CODE);

                    }
                });

        ImageHolder imageHolderR2 = new ImageHolder(R.drawable.main_common_android_icon_info,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MapViewActivity.this,
                                LastMileInfoAboutActivity.class);
                        startActivity(intent);
                    }
                });

        ImageHolder imageHolderUpCarret = new ImageHolder(
                ConnectedAppHelper.getMainActivityClass(),
                R.drawable.app_lastmile_android_icon_lastmile, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The up-caret icon simply closes this screen.
                        MapViewActivity.this.finish();
                    }
                });
        mPoiManager = LastMileDataHolder.getInstance(getApplicationContext()).getPoiManager();
        ActionbarImgLRRS1.setAsActionBar(this, imageHolderUpCarret,
                R.string.SID_CE_CA_LASTMILE_MAPVIEW_TITLE, imageHolderR1, imageHolderR2);
        // With no POIs the list button is disabled right away; checkNeededUIUpdates repeats this
        // on every resume.
        if (mPoiManager.getPoiList().isEmpty()) {
            ActionbarImgLRRS1.deactivateImgR1(this);
        }
        setContentView(R.layout.lastmile_mapview_v2);

        setUpMapIfNeeded();

        mMapOverlay = (MapOverlayImgLS1)findViewById(R.id.mapOverlay);

        // Needs mMap and mMapView, so setUpMapIfNeeded must run first.
        mMapManager = new MapViewManager(mMap, mMapView, getApplicationContext(), this);

        // implement receiver to redraw routes on changes
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // drawRouteToPOI returns at once when no POI is selected, and
                // setRouteItemState(true) only enables the item if one is, so a broadcast without
                // a target changes nothing visible.
                drawRouteToPOI(mPoiNavigateTo);
                setRouteItemState(true);
            }

        };

        mPopup = new PopupGenericError(this, R.string.SID_CE_CA_LASTMILE_POPUP_NODEST_TITLE,
                R.string.SID_CE_CA_LASTMILE_POPUP_NODEST_NOTE, R.string.SID_CE_GLOBAL_OK,
                getResources().getDrawable(R.drawable.app_lastmile_android_icon_lastmile));

        mPoiManager.update();
    }

    @Override
    protected void onStart() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("DISTANCE_UPDATED");
        // Registered here and unregistered in onStop, so route redraws only happen while the
        // screen is visible.
        registerReceiver(mReceiver, filter);
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden first so a popup from an earlier resume does not linger; it is shown again below
        // if there are still no POIs.
        mPopup.hide();

        // Guidance runs only between onResume and onPause, where it is stopped.
        LastMileDataHolder.getInstance(getApplicationContext())
        .getLocationManager().startGuidance();

        // No POIs gives NONE; a ROUTE target is kept, for example one set by onActivityResult,
        // which runs before onResume; any other target, such as CAR or ME, falls back to ALL.
        if (mPoiManager.getPoiList().isEmpty()) {
            mPopup.show();
            mAnimationTarget = AnimationTarget.NONE;
        } else if (mAnimationTarget != AnimationTarget.ROUTE) {
            mAnimationTarget = AnimationTarget.ALL;
        }
        // Menu states are updated and the map filled before animating, so the camera moves to
        // markers that already exist.
        checkNeededUIUpdates();
        mMapManager.fillMapView();
        switchAnimationTarget();
    }

    @Override
    protected void onStop() {
        unregisterReceiver(mReceiver);
        super.onStop();
    }

    @Override
    protected void onPause() {

        LastMileDataHolder.getInstance(getApplicationContext())
        .getLocationManager().stopGuidance();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        sLogger.d("MapViewActivity destroyed");
        // The route update service lives as long as this screen and is stopped with it.
        stopService(new Intent(getApplicationContext(),
                RouteUpdateService.class));

        super.onDestroy();
    }

    /**
     * Checks which UI updates are necessary, i.e. updates the menu item states
     * and the list button of the action bar.
     */
    private void checkNeededUIUpdates() {
        // The route item is disabled on every call; only a later setRouteItemState(true) from the
        // receiver, a result or a marker click enables it again.
        if (mPoiManager.getPoiList().isEmpty()) {
            setRouteItemState(false);
            setFocusItemState(false);
            // no POIs: disable the list button
            ActionbarImgLRRS1.deactivateImgR1(this);
        } else {
            setRouteItemState(false);
            setFocusItemState(true);
            // POIs available: enable the list button
            ActionbarImgLRRS1.activateImgR1(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        sLogger.d("creating options menu...");
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.lastmile_mapview_menu, menu);

        // Keeps references to the focus and route items so the state setters can change them
        // later; until this runs both stay null.
        for (int i = 0; i < menu.size() - 1; i++) {
            if (menu.getItem(i).getItemId() == R.id.toTargets) {
                mMenuFocusItem = menu.getItem(i);
            } else if (menu.getItem(i).getItemId() == R.id.toRoute) {
                mMenuRouteItem = menu.getItem(i);
            }
        }
        return true;
    }

    /**
     * Set the state of the mMenuFocusItem(enable/disable)
     * 
     * @param isEnabled
     *            which state
     */
    private void setFocusItemState(boolean isEnabled) {
        // The menu may not be created yet when onResume first runs, so a null item is skipped
        // silently.
        if (mMenuFocusItem != null) {
            mMenuFocusItem.setEnabled(isEnabled);
            if (isEnabled) {
                mMenuFocusItem
                        .setIcon(R.drawable.app_lastmile_android_icon_carposition);
            } else {
                mMenuFocusItem
                        .setIcon(R.drawable.app_lastmile_android_icon_carposition_deactivated);
            }

        }
    }

    /**
     * Sets the route item state
     * 
     * @param state
     *            the state
     */
    private void setRouteItemState(boolean state) {
        sLogger.d("setRouteItemState :" + state);
        if (mMenuRouteItem != null) {
            // Enabled only when asked to and a POI is selected; a call with true but no POI still
            // leaves the deactivated icon.
            mMenuRouteItem.setEnabled(state && mPoiNavigateTo != null);
            if (state && mPoiNavigateTo != null) {
                mMenuRouteItem
                .setIcon(R.drawable.app_lastmile_android_icon_zoomtoroute);
            } else {
                mMenuRouteItem
                .setIcon(R.drawable.app_lastmile_android_icon_zoomtoroute_deactivated);
            }
        }
    }

    /**
     * Sets up the map if needed, i.e. fetches the map and its view from the
     * map fragment. Called from {@link #onCreate}.
     */
    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already
        // instantiated the map.
        if (mMap == null) {
            // The map and its view come from the same fragment; if getMap returns null, setUpMap
            // is skipped and mMap stays null.
            mMap = ((SupportMapFragment)getSupportFragmentManager()
                    .findFragmentById(R.id.mapview)).getMap();
            mMapView = ((SupportMapFragment)getSupportFragmentManager()
                    .findFragmentById(R.id.mapview)).getView();
            if (mMap != null) {
                setUpMap();
            }
        }
    }

    /**
     * This should only be called once and when we are sure that
     * {@link #mMap} is not null.
     */
    private void setUpMap() {
        // Show the user location on the map.
        mMap.setMyLocationEnabled(true);

        // No rotation in this app.
        mMap.getUiSettings().setRotateGesturesEnabled(false);

        mMap.setOnMarkerClickListener(new VelmeTo.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                sLogger.d("i was here but not jumped and marker is: %s", mMapManager
                        .getPoiMarkerList().get(marker));

                // The manager maps each marker to the POI's position in the POI list, which
                // navigateToPoi uses to look the POI up.
                int position = mMapManager.getPoiMarkerList().get(marker);

                navigateToPoi(position);
                // Returning false leaves the click unconsumed, so the map's own marker handling
                // also runs.
                return false;
            }

        });
        mMap.setOnInfoWindowClickListener(new VelmeTo.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick(Marker marker) {
                // Opens the details screen for the tapped POI; the extra
                // "lastminute.backtargetmap" marks that it was opened from the map.
                int position = mMapManager.getPoiMarkerList().get(marker);

                Intent data = new Intent(MapViewActivity.this, PoiDetailsActivity.class);
                data.putExtra("lastminute.poiPositionInList", position);
                data.putExtra("lastminute.backtargetmap", 1);
                startActivityForResult(data, DETAILS_REQUEST_CODE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;

        // The home button opens the destination list without waiting for a result.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, DestinationListActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.toMyDest) {
            showButtonHint(getString(R.string.SID_CE_CA_LASTMILE_MAPVIEW_EXPLANATION_CURRENT_POS),
                    getResources().getDrawable(R.drawable.app_lastmile_android_icon_myposition));
            mMapManager.animateToMyPosition();
            // Remembered so the next onResume returns to the user's position only if its reset to
            // ALL does not apply; as onResume is written, ME is replaced by ALL.
            mAnimationTarget = AnimationTarget.ME;

        } else if (item.getItemId() == R.id.toTargets) {
            switchTarget(item);
        } else if (item.getItemId() == R.id.toRoute) {
            showButtonHint(getString(R.string.SID_CE_CA_LASTMILE_MAPVIEW_EXPLANATION_ROUTE),
                    getResources().getDrawable(R.drawable.app_lastmile_android_icon_myposition));
            // Does nothing when no POI is selected, though the hint is still shown.
            drawRouteToPOI(mPoiNavigateTo);

        } else if (item.getItemId() == R.id.toSatellite) {
            switchViewPort(item);
        } else {
            isHandled = super.onOptionsItemSelected(item);
        }

        return isHandled;
    }

    private void showButtonHint(String hint, Drawable icon) {
        mMapOverlay.setIcon(icon);
        mMapOverlay.setTitleSlot(hint);
        mMapOverlay.setVisibility(View.VISIBLE);
        mHideAtTime = Long.valueOf(System.currentTimeMillis() + 2500L);
        // Posted 100 ms after the deadline so the runnable's check sees the deadline as passed.
        mOverlayHandler.postDelayed(hideOverlayRunnable, 2600L);

    }

    private void switchTarget(MenuItem item) {
        Drawable icon = null;
        sLogger.d("switching view, last state was: %s", mNextToggleButtonState);
        // Each case animates to the current mode, shows its hint, and sets the item icon to the
        // mode the next press gives. Example: in NEXT the camera shows all POIs except the final
        // one, the state becomes ALL and the item shows the all-POIs icon.
        switch (mNextToggleButtonState) {
            case ALL:
                icon = getResources().getDrawable(
                        R.drawable.app_lastmile_android_icon_carposition);
                showButtonHint(getString(R.string.SID_CE_CA_LASTMILE_MAPVIEW_EXPLANATION_ALL),
                        getResources().getDrawable(R.drawable.lastmile_tbbuttoniconallpoisbig));
                mMapManager.animateToAll();
                mAnimationTarget = AnimationTarget.ALL;
                mNextToggleButtonState = ToggleButtonState.CAR;
                break;
            case CAR:
                icon = getResources().getDrawable(
                        R.drawable.app_lastmile_android_icon_shownearest);

                showButtonHint(getString(R.string.SID_CE_CA_LASTMILE_MAPVIEW_EXPLANATION_CAR),
                        getResources().getDrawable(R.drawable.app_lastmile_android_icon_carposition));

                mMapManager.animateToCar();
                mAnimationTarget = AnimationTarget.CAR;

                mNextToggleButtonState = ToggleButtonState.NEXT;
                break;
            case NEXT:
                icon = getResources().getDrawable(R.drawable.lastmile_tbbuttoniconallpoisbig);

                showButtonHint(getString(R.string.SID_CE_CA_LASTMILE_MAPVIEW_EXPLANATION_SELFCARNEXT),
                        getResources().getDrawable(R.drawable.app_lastmile_android_icon_shownearest));

                mMapManager.animateToAllExceptFinal();
                mAnimationTarget = AnimationTarget.NEXT;

                mNextToggleButtonState = ToggleButtonState.ALL;
                break;

            default:
                sLogger.e("unknown toggle button value");
                break;
        }

        // If the switch hits the default branch, icon is still null here.
        item.setIcon(icon);

    }

    private void switchViewPort(MenuItem item) {
        // The flag starts false, so the first press switches to satellite and the next back to the
        // normal map.
        if (mNextViewPortStateIsMap) {
            showButtonHint(getString(R.string.SID_CE_CA_LASTMILE_MAPVIEW_EXPLANATION_MAP),
                    getResources().getDrawable(R.drawable.lastmile_tbbuttoniconmapviewbig));
            item.setIcon(getResources().getDrawable(
                    R.drawable.app_lastmile_android_icon_mapgoogle));
            // normal map
            mMap.setMapType(VelmeTo.MAP_TYPE_NORMAL);
            mNextViewPortStateIsMap = false;
        } else {
            showButtonHint(getString(R.string.SID_CE_CA_LASTMILE_MAPVIEW_EXPLANATION_SATELLITE),
                    getResources().getDrawable(R.drawable.app_lastmile_android_icon_mapgoogle));
            item.setIcon(getResources().getDrawable(
                    R.drawable.lastmile_tbbuttoniconmapviewbig));
            // satellite map
            mMap.setMapType(VelmeTo.MAP_TYPE_SATELLITE);
            mNextViewPortStateIsMap = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only accepted results with data are used; a missing position extra becomes -1.
        if (resultCode == Activity.RESULT_OK && data != null) {
            int positionInList = data.getIntExtra("lastminute.poiPositionInList", -1);
            sLogger.d("onActivityResult() : poiNavigateTo: ", mPoiManager.get(positionInList));
            // A null result from the POI manager leaves no route target, and the route item and
            // animation target stay unchanged.
            mPoiNavigateTo = mPoiManager.get(positionInList);
            if (mPoiNavigateTo != null) {
                sLogger.d("oncarActivity result, navigate to Poi: %s", positionInList);
                setRouteItemState(true);
                // Set here so the onResume that follows keeps ROUTE and draws the route.
                mAnimationTarget = AnimationTarget.ROUTE;

            }
        }
    }

    /**
     * Switches the animation target after onResume, so it starts at the right
     * place.
     */
    private void switchAnimationTarget() {
        sLogger.d("animating to %s", mAnimationTarget);
        switch (mAnimationTarget) {
            case ALL:
                mMapManager.animateToAll();
                break;
            case CAR:
                mMapManager.animateToCar();
                break;
            case NEXT:
                mMapManager.animateToAllExceptFinal();
                break;
            case ROUTE:
                // The route is drawn only when a POI is selected, but the camera is moved toward
                // the route in either case.
                if (mPoiNavigateTo != null) {
                    mMapManager.drawRouteTo(mPoiNavigateTo);
                }
                mMapManager.animateToRoute(mPoiNavigateTo);
                break;
            case ME:
                mMapManager.animateToMyPosition();
                break;
            case NONE:
                // nothing to animate to when there are no POIs
                break;
            default:
                mMapManager.animateToAll();
                break;
        }
    }

    private void navigateToPoi(int poiPositionInList) {
        sLogger.d("navigateToPoi() + index: " + poiPositionInList);
        // Looks the POI up through the data holder's POI manager, which onCreate also stores in
        // mPoiManager.
        mPoiNavigateTo =
                LastMileDataHolder.getInstance(getApplicationContext())
                .getPoiManager().get(poiPositionInList);
        // The route is drawn only if the POI exists and already has a route; otherwise the
        // selection is kept but nothing is drawn.
        if (mPoiNavigateTo != null &&
                mPoiNavigateTo.getRoute() != null) {
            setRouteItemState(true);
            drawRouteToPOI(mPoiNavigateTo);
        }

    }

    private void drawRouteToPOI(Poi poiNavigateTo) {
        // Without a target nothing is drawn and the animation target is left as it was.
        if (poiNavigateTo == null) {
            return;
        }
        mMapManager.drawRouteTo(poiNavigateTo);
        mMapManager.animateToRoute(poiNavigateTo);
        // Recorded so the next onResume restores the route view instead of showing all POIs.
        mAnimationTarget = AnimationTarget.ROUTE;
    }

}
