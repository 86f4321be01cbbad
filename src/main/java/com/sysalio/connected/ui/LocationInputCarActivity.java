package com.sysalio.connected.ui;

import android.os.Bundle;

import com.sysalio.connected.internal.ui.widget.CarLocationInputView;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.model.AddressInfo;

/**
 * This class represents a location input CarActivity which can be opened by
 * clients supporting interactive navigation on HMI side.
 * 
 */
public class LocationInputCarActivity extends CarActivity {

    private final Logger sLogger = Logger.getLogger("connected.library.ui", getClass()
            .getSimpleName());

    /**
     * This is the name of the CarActivity which will be used for the return of
     * the location input result back to the calling app.
     */
    public static final String LOCATION_INPUT_RESULT_CAR_ACTIVITY_NAME = "LOCATION_INPUT_RESULT_CAR_ACTIVITY_NAME";

    /** The Key used for Country information from LocationInputWidget. */
    public static final String LOCATION_INPUT_KEY_COUNTRY = "country";
    /** The Key used for City information from LocationInputWidget. */
    public static final String LOCATION_INPUT_KEY_CITY = "city";
    /** The Key used for Street information from LocationInputWidget. */
    public static final String LOCATION_INPUT_KEY_STREET = "street";
    /** The Key used for HouseNumber information from LocationInputWidget. */
    public static final String LOCATION_INPUT_KEY_HOUSE_NUMBER = "housenumber";
    /** The Key used for CrossWay information from LocationInputWidget. */
    public static final String LOCATION_INPUT_KEY_CROSS_WAY = "crossway";
    /**
     * The Key used for Latitude information from LocationInputWidget (type is
     * double).
     */
    public static final String LOCATION_INPUT_KEY_LATITUDE = "latitude";
    /** The Key used for Longitude information (type is double). */
    public static final String LOCATION_INPUT_KEY_LONGITUDE = "longitude";

    /**
     * Also serves as the widget id of the location input widget, see onCreate().
     */
    private int mStateId;

    private String mResultWaitingCarActivity;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getStateId() {
        return mStateId;
    }

    public void setStateId(int stateId) {
        this.mStateId = stateId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // If no widget has this id, no listener is set and no result is ever sent.
        CarLocationInputView locationInput = (CarLocationInputView) findWidgetById(mStateId);

        if (locationInput != null) {
            locationInput.setOnInputOkListener(new CarLocationInputView.OnInputOkListener() {

                @Override
                public void onInputOk(AddressInfo address) {
                    Bundle data = new Bundle();
                    data.putString(LOCATION_INPUT_KEY_COUNTRY, address.country);
                    data.putString(LOCATION_INPUT_KEY_CITY, address.city);
                    data.putString(LOCATION_INPUT_KEY_STREET, address.street);
                    data.putString(LOCATION_INPUT_KEY_HOUSE_NUMBER, address.houseNumber);
                    data.putString(LOCATION_INPUT_KEY_CROSS_WAY, address.crossWay);
                    // Latitude and longitude are stored as doubles and must be read back with
                    // getDouble().
                    data.putDouble(LOCATION_INPUT_KEY_LATITUDE, address.latitude);
                    data.putDouble(LOCATION_INPUT_KEY_LONGITUDE, address.longitude);

                    // A CarActivity named in the start data receives the result. An unknown or
                    // non-CarActivity name falls back to the caller.
                    if (mResultWaitingCarActivity != null) {
                        // Send Location info back to calling CarActivity.
                        Class<? extends CarActivity> clazz = getCarActivityClass();
                        if (clazz != null) {
                            setCarActivityResult(clazz, RESULT_OK, data);
                            return;
                        }
                    }

                    // Send Location info back to caller (normally a big app).
                    setCarActivityResult(RESULT_OK, data);
                }
            });
        }
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);
        // Reset on every start so a name from an earlier opening is not reused.
        if (data != null) {
            mResultWaitingCarActivity = data.getString(LOCATION_INPUT_RESULT_CAR_ACTIVITY_NAME);
        } else {
            mResultWaitingCarActivity = null;
        }
    }

    /**
     * Returns null if the name is not a known class or not a CarActivity subclass. It is only
     * called with a non-null name.
     */
    private Class<? extends CarActivity> getCarActivityClass() {
        Class<? extends CarActivity> result = null;
        try {
            result = Class.forName(mResultWaitingCarActivity)
                    .asSubclass(com.sysalio.connected.ui.CarActivity.class);
        } catch (ClassNotFoundException e) {
            sLogger.d("Class name %s not known", mResultWaitingCarActivity);
        } catch (ClassCastException e) {
            sLogger.d("Class name %s not CarActivity class", mResultWaitingCarActivity);
        }

        return result;
    }
}
