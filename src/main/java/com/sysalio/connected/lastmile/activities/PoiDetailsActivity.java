/*
 * Shows one point of interest taken from the shared data holder: its title, address, distance and
 * a small fixed map with its marker. In onStart, the position index from the starting intent
 * selects the POI. If a route exists and the user taps the map, the marker, the distance or the
 * address, that same index is returned as the result so the caller can act on it. onStart
 * registers an address listener and a "DISTANCE_UPDATED" receiver that keep the text current, and
 * onStop removes both. onResume and onPause start and stop location guidance, and a button opens
 * an external route view that is hidden when no app can handle it.
 */
package com.sysalio.connected.lastmile.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.LastMileDataHolder;
import com.sysalio.connected.lastmile.R;
import com.sysalio.connected.lastmile.models.Poi;
import com.sysalio.connected.lastmile.utils.AddressListener;
import com.sysalio.connected.lastmile.utils.PoiTypeResolver;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.SupportMapFragment;
import com.velmeto.api.maps.model.BitmapDescriptor;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;

import java.util.List;

/**
 * Map clicks and marker clicks both lead to navigateToPoi, so a tap anywhere on the preview map
 * counts as choosing this destination.
 */
public class PoiDetailsActivity extends BaseFragmentActivity implements
        VelmeTo.OnMapClickListener, VelmeTo.OnMarkerClickListener {
    /**
     * Fixed zoom level used when the camera is centred on the POI once the map view has been laid
     * out.
     */
    private static final int TARGET_ZOOM_LVL = 14;
    private static final Logger sLogger = Logger
            .getLogger("connected.lastmile");
    private VelmeTo mMap;
    private BroadcastReceiver mReceiver;
    private SectionDividerS1 mDivDistance;
    private SectionDividerS1 mDivAddress;
    /**
     * Null until onStart looks it up, and it stays null when the index is absent or unknown;
     * onStop relies on that null to skip unregistering.
     */
    private Poi mPoi = null;
    private TextView mTextDistanceDuration;
    private TextView mTextAddress;
    private TextView mLblPoiText;
    /**
     * True only when the extra equals 1, and it picks MapViewActivity instead of
     * DestinationListActivity as the up target in the action bar.
     */
    private boolean mBackToMap;
    private Button mBtnToAutoNavi;
    private View mMapView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any other value, including the default 0 when the extra is absent, means going back to
        // the list.
        mBackToMap = getIntent().getIntExtra(
                "lastminute.backtargetmap", 0) == 1;

        ImageHolder imageHolderUpCarret = new ImageHolder(
                mBackToMap ? MapViewActivity.class
                        : DestinationListActivity.class,
                R.drawable.app_lastmile_android_icon_lastmile,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        ActionbarImgLS1.setAsActionBar(this, imageHolderUpCarret,
                R.string.SID_CE_CA_LASTMILE_DESTDETAILS_TITLE);
        setContentView(R.layout.view_info_map_v2);

        // Must run after setContentView, because the map fragment is looked up by id in the
        // inflated layout; putIconToMap later depends on the map and view stored here.
        setUpMapIfNeeded();

        mDivDistance = (SectionDividerS1) findViewById(R.id.sectionDividerDistance);
        mDivDistance
                .setTitleSlot(getString(R.string.SID_CE_CA_LASTMILE_DESTDETAILS_DIV_DISTANCE));

        mDivAddress = (SectionDividerS1) findViewById(R.id.sectionDividerAddress);
        mDivAddress
                .setTitleSlot(getString(R.string.SID_CE_CA_LASTMILE_DESTDETAILS_DIV_ADDRESS));

        mTextDistanceDuration = (TextView) findViewById(R.id.DistanceText);
        mTextDistanceDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToPoi();
            }
        });

        mTextAddress = (TextView) findViewById(R.id.AddressText);
        mTextAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToPoi();
            }
        });

        mLblPoiText = (TextView) findViewById(R.id.titleTextInformationDetails);

        // Bind the button click to a method
        mBtnToAutoNavi = (Button) findViewById(R.id.wikipediaSite);
        mBtnToAutoNavi
                .setText(R.string.SID_CE_CA_LASTMILE_DESTDETAILS_BTN_SHOW);
        mBtnToAutoNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                PoiDetailsActivity.this
                        .startActivity(getNavigationIntent());
            }
        });

        // Created here but registered only in onStart when a POI exists; each broadcast re-renders
        // the distance text from the POI's current route.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setDistanceAndDurationText();
            }
        };
    }

    /**
     * Returns RESULT_OK with the POI's list index only when a route has been computed; otherwise
     * the tap does nothing and the activity stays open. For example, index 3 in the starting
     * intent gives "lastminute.poiPositionInList" = 3 in the result, and -1 is passed on when the
     * extra was absent.
     */
    private void navigateToPoi() {
        sLogger.d("navigateToPoi()");
        if (mPoi.getRoute() != null) {
            sLogger.d("navigateToPoi, route is available, set result");
            Intent retVal = new Intent();
            retVal.putExtra("lastminute.poiPositionInList", getIntent()
                    .getIntExtra("lastminute.poiPositionInList", -1));
            setResult(RESULT_OK, retVal);
            finish();
        }
    }

    /**
     * Called by the POI when its address changes; it rebuilds the same three-line text that
     * onStart sets: street and house number, then city, then country.
     */
    private final AddressListener mAddressListener = new AddressListener() {
        @Override
        public void onUpdate() {
            mTextAddress.setText(mPoi.getStreet() + " "
                    + mPoi.getHouseNumber() + "\n" + mPoi.getCity()
                    + "\n" + mPoi.getCountry());
        }
    };

    private void setUpMapIfNeeded() {
        // The map is fetched once. If the fragment has no map yet, mMap stays null and
        // setUpMap is skipped.
        if (mMap == null) {
            mMap = (((SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.mapviewSmall)).getMap());
            // The fragment's view is kept for putIconToMap, which waits for its layout before
            // moving the camera.
            mMapView = (((SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.mapviewSmall)).getView());
            if (mMap != null) {
                setUpMap();
            }
        }
    }

    /**
     * Turns the map into a fixed preview with scrolling, rotation, zoom controls and the
     * my-location layer all off, and sends taps to this activity's click handlers.
     */
    private void setUpMap() {
        mMap.setMyLocationEnabled(false);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.setOnMapClickListener(this);
        mMap.setOnMarkerClickListener(this);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        mMap.setMapType(VelmeTo.MAP_TYPE_NORMAL);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home item cancels instead of returning an index, so the caller does not navigate.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Looked up on every start, using -1 when the extra is absent; the POI manager decides
        // what that index yields.
        mPoi = LastMileDataHolder
                .getInstance(getApplicationContext())
                .getPoiManager()
                .get(getIntent().getIntExtra(
                        "lastminute.poiPositionInList", -1));
        if (mPoi != null) {
            mPoi.registerListener(mAddressListener);
            mTextAddress.setText(mPoi.getStreet() + " "
                    + mPoi.getHouseNumber() + "\n" + mPoi.getCity()
                    + "\n" + mPoi.getCountry());
            mLblPoiText.setText(mPoi.getTitle());

            // Marker, distance text and receiver all need mPoi, and the receiver is registered
            // only on this branch so onStop can undo it under the same null check.
            putIconToMap();
            setDistanceAndDurationText();
            IntentFilter filter = new IntentFilter();
            filter.addAction("DISTANCE_UPDATED");
            registerReceiver(mReceiver, filter);
        } else {
            sLogger.e("",
                    "poi was not passed throught intent to DetailsActivity");
        }

        // The button stays visible only if some activity matches the route intent; with no POI the
        // list is null and the button is hidden.
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = mPoi == null ? null : pm.queryIntentActivities(
                getNavigationIntent(), 0);
        if (activities == null || activities.size() <= 0) {
            mBtnToAutoNavi.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a route URI from the last known location to the POI, converting E6 integer
     * coordinates to degrees. For example, a latitudeE6 of 48137154 becomes "48.137154".
     */
    private Intent getNavigationIntent() {
        // Without a known fix the source is left empty.
        Location lastLocation = LastMileDataHolder.getInstance(getApplicationContext())
                .getLocationManager().getLocationClient().getLastLocation();
        String slat = lastLocation == null ? "" : Double.toString(lastLocation.getLatitude());
        String slon = lastLocation == null ? "" : Double.toString(lastLocation.getLongitude());
        String sname = Uri.encode(getString(R.string.SID_CE_CA_LASTMILE_DESTLIST_LINEITEM_CURRENTLOCATION));
        String dlat = Double.toString(mPoi.getGeoPoint()
                .getLatitudeE6() / 1E6);
        String dlon = Double.toString(mPoi.getGeoPoint()
                .getLongitudeE6() / 1E6);
        // Names are URI-encoded so that spaces or ampersands in a title cannot break the query
        // string.
        String dname = Uri.encode(mPoi.getTitle());
        
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication=softname&slat=" + slat + "&slon=" + slon + "&sname=" + sname + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + dname + "&dev=0&m=0&t=2"
                + "&showType=1"));
        // setPackage limits resolution to one package, so queryIntentActivities in onStart returns
        // an empty list when that package has no matching activity.
        intent.setPackage("com.autonavi.minimap");
        
        return intent;
        
    }

    /**
     * With a route, shows the routed distance and the duration rounded up to whole minutes: a
     * duration of 125 becomes ceil(2.083) = 3. Without a route, shows the POI's own distance
     * prefixed with "~" to mark it as approximate.
     */
    private void setDistanceAndDurationText() {
        if (mPoi.getRoute() != null) {
            mTextDistanceDuration
                    .setText(LastMileDataHolder.getInstance(
                            getApplicationContext()).getSettings()
                            .calculateDistanceString(
                                    mPoi.getRoute().getDistance())
                            + " ("
                            + (int) Math.ceil(mPoi.getRoute().getDuration() / 60.0)
                            + " "
                            + getString(R.string.SID_CE_UNIT_TIME_DURATION_MINUTE_ABBREV)
                            + ")");
        } else {
            mTextDistanceDuration
                    .setText("~ "
                            + LastMileDataHolder
                                    .getInstance(getApplicationContext())
                                    .getSettings()
                                    .calculateDistanceString(
                                            mPoi.getDistance()));
        }
    }

    private void putIconToMap() {
        // Without a map (the fragment returned none) there is nothing to draw, and mMapView is not
        // touched.
        if (mMap == null) {
            return;
        }
        final LatLng latlon = new LatLng(mPoi.getGeoPoint()
                .getLatitudeE6() / 1E6,
                mPoi.getGeoPoint().getLongitudeE6() / 1E6);

        // The marker icon resource depends on the POI's type as resolved by PoiTypeResolver.
        final BitmapDescriptor icon = BitmapDescriptorFactory
                .fromResource(PoiTypeResolver.getImageIdFromType(
                        mPoi.getType(), getApplicationContext()));

        mMap.addMarker(new MarkerOptions().position(latlon).icon(icon));

        // Zoom to poi
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The camera move is deferred to the first global layout, when the map view has a size; if
        // the observer is no longer alive, no camera move is scheduled.
        if (mMapView.getViewTreeObserver().isAlive()) {
            mMapView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            LatLng latlon = new LatLng(
                                    mPoi.getGeoPoint()
                                            .getLatitudeE6() / 1E6,
                                    mPoi.getGeoPoint()
                                            .getLongitudeE6() / 1E6);
                            builder.include(latlon);

                            // The listener removes itself on its first call so the camera is set
                            // only once; below API level 16 the older, differently named removal
                            // method is used.
                            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                mMapView.getViewTreeObserver()
                                        .removeGlobalOnLayoutListener(this);
                            } else {
                                mMapView.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            }
                            // Centres on the POI at the fixed zoom level, whatever the builder
                            // holds.
                            mMap.moveCamera(CameraUpdateFactory
                                    .newLatLngZoom(latlon, TARGET_ZOOM_LVL));
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        // Guidance runs only while the activity is in the foreground, since onPause stops it
        // again.
        LastMileDataHolder.getInstance(getApplicationContext())
                .getLocationManager().startGuidance();
        super.onResume();
    }

    @Override
    protected void onPause() {
        LastMileDataHolder.getInstance(getApplicationContext())
                .getLocationManager().stopGuidance();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Guarded by mPoi, so the receiver and listener are unregistered only when onStart
        // registered them.
        if (mPoi != null) {
            unregisterReceiver(mReceiver);
            mPoi.unregisterListener(mAddressListener);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the home item and cancels without returning an index.
        setResult(RESULT_CANCELED);
        finish();
    }
    
    @Override
    public void onMapClick(LatLng point) {
        navigateToPoi();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        navigateToPoi();
        // Returning true marks the click as consumed by this handler.
        return true;
    }
}
