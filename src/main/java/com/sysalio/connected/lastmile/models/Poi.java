/*
 * Holds one point of interest: its type, position, address parts, last measured distance and
 * route, plus a background reverse-geocoding step that fills in the address. reverseGeocode sets a
 * loading flag and starts the task; registerListener only accepts listeners while that flag is
 * set. When the task delivers an address it stores the street, city and country, saves the POI in
 * preferences under its type name, clears the flag, then calls and drops every waiting listener.
 * Equality rests on the address strings and needs both positions to be present.
 */
package com.sysalio.connected.lastmile.models;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.lastmile.persistence.LastMilePreferences;
import com.sysalio.connected.lastmile.utils.AddressListener;
import com.sysalio.connected.lastmile.utils.PoiType;
import com.sysalio.connected.lastmile.utils.PoiTypeResolver;
import com.sysalio.connected.util.concurrent.BaseAsyncTask;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Points of Interest (POI) bean.
 * 
 */
public class Poi implements Serializable {

    private static final Logger sLogger = Logger.getLogger("connected.lastmile");

    private static final long serialVersionUID = 4713026120027595969L;

    /**
     * Empty strings are the defaults because equals and hasAddress call methods on these fields
     * directly; a null passed to the full constructor or a setter makes those calls throw.
     */
    private volatile String mCity = "";
    private volatile String mStreet = "";
    private String mHouseNumber = "";
    private String mAreaCode = "";
    private volatile String mCountry = "";
    private String mSnippetText = "";
    private final PoiType mType;
    private GeoPointWrapper mGeoPoint;
    /**
     * Only the full constructor sets this; with the one-argument constructor it stays null, and
     * getTitle and the geocoding task both use it.
     */
    private Context mContext;
    /**
     * -1 means never measured; RouteUpdateService treats such a POI as changed no matter what the
     * new distance is.
     */
    private int mDistance = -1;
    private long mUpdateTime;
    private Route mRoute;
    /**
     * Volatile so the flag set by reverseGeocode and cleared by the task is seen by
     * registerListener.
     */
    private volatile boolean mLoadingAddress = false;
    /**
     * Listeners waiting for the current lookup; filled only while a lookup is running.
     */
    private final List<AddressListener> mListeners = new ArrayList<AddressListener>();

    /**
     * @param type
     *            type of POI
     */
    public Poi(PoiType type) {
        // No position is set, so until setGeoPoint is called equals returns false against any
        // object except this one.
        mType = type;
    }

    public Poi(PoiType type, GeoPointWrapper geoPoint, String city, String street,
            String houseNumber,
            String areaCode, String country, String snippetText, long updateTime, Context context) {
        mContext = context;
        mType = type;
        mGeoPoint = geoPoint;
        mCity = city;
        mStreet = street;
        mHouseNumber = houseNumber;
        mAreaCode = areaCode;
        mCountry = country;
        mSnippetText = snippetText;
        mUpdateTime = updateTime;
    }

    /**
     * @param geoPoint the geo point to set
     */
    public void setGeoPoint(GeoPointWrapper geoPoint) {
        this.mGeoPoint = geoPoint;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public void setStreet(String street) {
        this.mStreet = street;
    }

    public void setHouseNumber(String houseNumber) {
        this.mHouseNumber = houseNumber;
    }

    /**
     * @param country The Country to set.
     */
    public void setCountry(String country) {
        this.mCountry = country;
    }

    public PoiType getType() {
        return mType;
    }

    public GeoPointWrapper getGeoPoint() {
        return mGeoPoint;
    }

    public String getCity() {
        return mCity;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getHouseNumber() {
        return mHouseNumber;
    }

    public String getAreaCode() {
        return mAreaCode;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getSnippetText() {
        return mSnippetText;
    }

    public String getTitle() {

        // Looks up the string resource for the type through PoiTypeResolver, so the context must
        // be set.
        return mContext.getString(PoiTypeResolver.getStringIdFromType(getType()));
    }

    public Route getRoute() {
        return mRoute;
    }

    public int getDistance() {
        return mDistance;
    }

    public void setRoute(Route newRoute) {
        this.mRoute = newRoute;
    }

    public void setDistance(int newDistance) {
        this.mDistance = newDistance;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Poi [");
        sb.append("Type=").append(mType).append(", ");
        sb.append("GeoPoint=").append(mGeoPoint == null ? "null" : mGeoPoint.toString()).append(
                ", ");
        sb.append("City=").append(mCity).append(",");
        sb.append("Street=").append(mStreet).append(", ");
        sb.append("Streetnumber=").append(mHouseNumber).append(", ");
        sb.append("AreaCode=").append(mAreaCode).append(", ");
        sb.append("Country=").append(mCountry).append(", ");
        sb.append("SnippetText=").append(mSnippetText).append(" ]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || !(obj instanceof Poi)) {
            return false;
        }
        Poi other = (Poi) obj;
        // A missing position on either side makes the POIs unequal, although the coordinate values
        // themselves are never compared.
        if (other.getGeoPoint() == null || mGeoPoint == null) {
            return false;
        }
        // Only street, house number, city and country decide equality; two POIs at different
        // coordinates with these four matching are equal, while one differing house number makes
        // them unequal.
        if (!this.mStreet.equals(other.getStreet())
                || !this.mHouseNumber.equals(other.getHouseNumber())
                || !this.mCity.equals(other.getCity()) || !this.mCountry.equals(other.getCountry())) {
            return false;
        }
        return true;
    }

    /**
     * @return the time of last update
     */
    public long getUpdateTime() {
        return this.mUpdateTime;
    }

    /**
     * @param updateTime
     *            the time of last update to set
     */
    public void setUpdateTime(long updateTime) {
        this.mUpdateTime = updateTime;
    }

    public boolean hasAddress() {
        // Street may be empty; only country and city must be non-empty.
        return !mCountry.isEmpty() && ! mCity.isEmpty();
    }

    public void reverseGeocode() {
        sLogger.d("creating new grocder Task for poi: %s", toString());
        GeoCodingTask reverseGeo = new GeoCodingTask();
        // The flag is set before execute, so a listener registered right after this call is kept.
        mLoadingAddress = true;
        reverseGeo.execute();
    }

    public void registerListener(final AddressListener addressListener) {
        // Outside a running lookup the listener is ignored and will never be called.
        if (mLoadingAddress) {
            mListeners.add(addressListener);
        }

    }

    public void unregisterListener(final AddressListener addressListener) {
        // Removes one occurrence if present; calling it for an unknown listener does nothing.
        if ( mListeners.contains(addressListener)) {
            mListeners.remove(addressListener);
        }
    }
    
    /**
     * An inner class, so it reads the enclosing POI's position and context and writes its address
     * fields.
     */
    private class GeoCodingTask extends BaseAsyncTask<Void, Void, Address> {

        @Override
        protected Address doInBackground(Void... params) {
            sLogger.d("downloading address for POI: %s", toString());
            Geocoder geoCoder = new Geocoder(mContext);
            Address address = null;
            try {
                // Converts microdegrees back to degrees, e.g. 48123456 becomes 48.123456, and asks
                // for one result at most.
                List<Address> addresses = geoCoder.getFromLocation(
                        getGeoPoint().getLatitudeE6() / 1E6,
                        getGeoPoint().getLongitudeE6() / 1E6, 1);
                // A null or empty result list leaves the address null, which is what gets
                // returned.
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                }
            } catch (IOException e) {
                // A geocoder I/O failure is only logged; the method then returns null.
                sLogger.w(e, "Unable to retrieve address from geocoder.");
            }
            return address;
        }

        @Override
        protected void onPostExecute(Address result) {
            sLogger.d("onPostExecute() with address %s ", result);
            String street = "";
            String country = "";
            String city = "";
            if(result.getMaxAddressLineIndex()>0){
                 street = result.getAddressLine(0);
            }
            city = result.getAddressLine(1);
            country = result.getAddressLine(2);
            sLogger.d("street %s, country %s, city%s", street, country, city);
            
            // The literal text "null" is handled like a missing value and stored as empty.
            if (street == null || "null".equals(street)) {
                street = "";
            }
            if (city == null || "null".equals(city)) {
                city = "";
            }
            if (country == null || "null".equals(country)) {
                country = "";
            }
            setStreet(street);
            setCity(city);
            setCountry(country);
            // The stored entry for this type is deleted first and then written again from this POI
            // with its new address.
            LastMilePreferences.delLocation(mContext, getType().name());
            LastMilePreferences.setLocation(mContext, getType().name(), Poi.this);
            // Cleared before the loop, so a listener that tries to register from inside onUpdate
            // is rejected rather than added to the list being iterated.
            mLoadingAddress = false;

            for (AddressListener poilistener : mListeners) {
                sLogger.d("notify address downloaded");
                poilistener.onUpdate();

            }
            // Emptied so each listener hears about one lookup only.
            mListeners.clear();

        }
        /**
         * Every error path clears the flag without calling or removing the listeners, which stay
         * in the list until a later lookup succeeds.
         */
        @Override
        protected void onErrorPreExecute(Exception e) {
            sLogger.d("cann't rev. geocode address, exception. %s", e);
            mLoadingAddress = false;            
        }
        
        @Override
        protected void onErrorPostExecute(Exception e) {
            sLogger.d("cann't rev. geocode address, exception. %s", e);
            mLoadingAddress = false;          
        }

        @Override
        protected void onErrorCancelled(Exception e) {
            sLogger.d("cann't rev. geocode address, exception. %s", e);
            mLoadingAddress = false;  
        }
        
        @Override
        protected void onErrorInBackground(Exception e) {
            sLogger.d("cann't rev. geocode address, exception. %s", e);
            mLoadingAddress = false;  
        }
  
    }

}
