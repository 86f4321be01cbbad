package com.sysalio.connected.socialsettings.business;

import android.content.Context;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.CommunicationCallInfo;
import com.sysalio.connected.car.data.EntertainmentMultimedia;
import com.sysalio.connected.car.data.NavigationCurrentPositionDescription;
import com.sysalio.connected.car.data.NavigationDestinationCountDown;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.SensorOutsideTemperature;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.model.CdsVariableEnum;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.Calendar;
import java.util.Date;

/**
 * This Enum is used to handle requests for several return types of CDS
 * Variables (Album, Artist, Track, City, ...) without causing NullPointerExceptions
 * when variables are not available or the car signals are available (CDS)
 */
public enum CdsManager {
	/**
	 * The single enum constant gives one shared instance, so cached car values are shared by every
	 * caller.
	 */
	INSTANCE;

	private static final Logger sLogger = Logger.getLogger("connected.socialsettings");

	private CDSManagerListener mManagerListener;

	private static final int INTERVAL = 1000; // milliseconds
	private CarDataManager mManager;
	private CommunicationCallInfo mCallInfo;
	private NavigationCurrentPositionDescription mCurrentPosition;
	private NavigationCurrentPositionDescription mDestinationDescription;
	private NavigationDestinationCountDown mDestinationCountDown;
	private EntertainmentMultimedia mMultimediaInfo;
	private SensorOutsideTemperature mTemperature;
	private SensorFuel mFuel;
	// the context that was passed to this class
	private Context mAndroidContext;

	/**
	 * Each event overwrites the cached value for its type. The value is cast by type, so an event
	 * whose value has a different class throws ClassCastException.
	 */
	CarDataEventListener listener = new CarDataEventListener() {
		@Override
		public void onCarDataChanged(CarDataEvent pCarDataEvent) {
			sLogger.d("onCarDataChanged Type: %d", pCarDataEvent.type);
			sLogger.d("onCarDataChanged Value: %s", pCarDataEvent.value);

			switch (pCarDataEvent.type) {
			case CarData.Entertainment.MULTIMEDIA: // entertainment multimedia
				mMultimediaInfo = (EntertainmentMultimedia) pCarDataEvent.value;
				break;
			case CarData.Navigation.COUNT_DOWN_TO_NEXT_DESTINATION: // navigation destination count down
				mDestinationCountDown = (NavigationDestinationCountDown) pCarDataEvent.value;
				break;
			case CarData.Navigation.CURRENT_POSITION_DESCRIPTION: // navigation current position description
				mCurrentPosition = (NavigationCurrentPositionDescription) pCarDataEvent.value;
				break;
			case CarData.Navigation.NEXT_DESTINATION_DESCRIPTION: // navigation destination description
				mDestinationDescription = (NavigationCurrentPositionDescription) pCarDataEvent.value;
				break;
			case CarData.Communication.LAST_CALL_INFO: // communication call info
				mCallInfo = (CommunicationCallInfo) pCarDataEvent.value;
				break;
			case CarData.Sensors.OUTSIDE_TEMPERATURE: // sensor outside temperature
				mTemperature = (SensorOutsideTemperature) pCarDataEvent.value;
				break;
			case CarData.Sensors.FUEL: // sensor fuel
				mFuel = (SensorFuel) pCarDataEvent.value;
				break;
			default:
				break;
			}

			// The listener is notified after every event, including types that are not cached, and
			// is not told which value changed.
			if (mManagerListener != null) {
				mManagerListener.valuesChanged();
			}
		}
	};

	/**
	 * Register a data listener for the manager. Call this method if you want to
	 * use the given instance to listen to changes.
	 * 
	 * @param value
	 *            The listener you want to register.
	 */
	public void setListener(CDSManagerListener value) {
		// Only one listener is held, and setting a new one replaces the previous one.
		mManagerListener = value;
	}

	/**
	 * Remove the listener that was registered before. Call this if you don't
	 * want to get any more updates for the given CDS values - variables.
	 */
	public void removeListener() {
		setListener(null);
	}

	/**
	 * Registers the listener to the counterpart car signal services.
	 */
	public void activate() {
		// entertainment multimedia
		mManager.addListener(CarData.Entertainment.MULTIMEDIA, INTERVAL, listener);
		// navigation destination count down
		mManager.addListener(CarData.Navigation.COUNT_DOWN_TO_NEXT_DESTINATION, INTERVAL, listener);
		// navigation current position description
		mManager.addListener(CarData.Navigation.CURRENT_POSITION_DESCRIPTION, INTERVAL, listener);
		// navigation destination description
		mManager.addListener(CarData.Navigation.NEXT_DESTINATION_DESCRIPTION, INTERVAL, listener);
		// communication call info
		mManager.addListener(CarData.Communication.LAST_CALL_INFO, INTERVAL, listener);
		// sensor outside temperature
		mManager.addListener(CarData.Sensors.OUTSIDE_TEMPERATURE, INTERVAL, listener);
		// sensor fuel
		mManager.addListener(CarData.Sensors.FUEL, INTERVAL, listener);
	}

	/**
	 * Unregisters the listener from the counterpart car signal services.
	 */
	public void deactivate() {
		// This needs mManager, which registerListeners sets. It must pass the same listener
		// instance that activate registered.
		mManager.removeListener(CarData.Entertainment.MULTIMEDIA, listener);
		mManager.removeListener(CarData.Navigation.COUNT_DOWN_TO_NEXT_DESTINATION, listener);
		mManager.removeListener(CarData.Navigation.CURRENT_POSITION_DESCRIPTION, listener);
		mManager.removeListener(CarData.Navigation.NEXT_DESTINATION_DESCRIPTION, listener);
		mManager.removeListener(CarData.Communication.LAST_CALL_INFO, listener);
		mManager.removeListener(CarData.Sensors.OUTSIDE_TEMPERATURE, listener);
		mManager.removeListener(CarData.Sensors.FUEL, listener);
	}

	/**
	 * Get the plain value of the given variable
	 * 
	 * @return Object Returns the CDS value for the given variable
	 */
	public Object getCdsVariablePlainValue(CdsVariableEnum value) {
		// The assert runs only when assertions are enabled. Otherwise a null value throws
		// NullPointerException at the switch.
		assert value != null;

		Object result = null;

		switch (value) {
		case Album:
			if (mMultimediaInfo != null) {
				result = mMultimediaInfo.album;
			}
			break;
		case Artist:
			if (mMultimediaInfo != null) {
				result = mMultimediaInfo.artist;
			}
			break;
		// The plain value is the remaining minutes. A remaining time of 0 counts as no value and
		// yields null.
		case ArrivalTime:
			if (mDestinationCountDown != null
					&& mDestinationCountDown.remainingTime != 0) {
				result = mDestinationCountDown.remainingTime;
			}
			break;
		case City:
			if (mCurrentPosition != null) {
				result = mCurrentPosition.city;
			}
			break;
		case Destination:
			if (mDestinationDescription != null) {
				result = getConcatenatedAddress(mDestinationDescription.city,
						mDestinationDescription.street);
			}
			break;
		// Unlike the string version, a distance of 0 is returned here.
		case DistToDest:
			if (mDestinationCountDown != null) {
				result = mDestinationCountDown.distance;
			}
			break;
		case LastCaller:
			if (mCallInfo != null) {
				result = mCallInfo.name;
			}
			break;
		case Street:
			if (mCurrentPosition != null) {
				result = mCurrentPosition.street;
			}
			break;
		case TempOut:
			if (mTemperature != null) {
				result = mTemperature.value;
			}
			break;
		case TankRange:
			if (mFuel != null) {
				result = mFuel.level;
			}
			break;
		case Track:
			if (mMultimediaInfo != null) {
				result = mMultimediaInfo.title;
			}
			break;
		default:
			result = null;
			sLogger.w("No variable definition found for value %s", value.name());
			break;
		}

		return result;
	}

	/**
	 * Returns the String value of the given variable type. The return value is
	 * based on the current information available at this instance.
	 * 
	 * @param value
	 *            The variable type you want to receive the localized string
	 *            representation for.
	 * @return A String that contains either a localized version or the string
	 *         interpretation of the requested variable, null if no value is
	 *         available, or "&lt;unknown&gt;" if the variable type is not handled.
	 * @see CdsVariableEnum
	 */
	public String getVariableStringValue(CdsVariableEnum value) {
		String result = null;

		// Before registerListeners, or after removeListeners, every variable yields null.
		if (mAndroidContext == null)
			return result;

		switch (value) {
		case Album:
			if (mMultimediaInfo != null) {
				result = mMultimediaInfo.album;
			}
			break;
		case Artist:
			if (mMultimediaInfo != null) {
				result = mMultimediaInfo.artist;
			}
			break;
		case ArrivalTime:
			if (mDestinationCountDown != null
					&& mDestinationCountDown.remainingTime != 0) {
				// calculate arrival time
				Date date = calculateArrivalTimeByRemainingTime(mDestinationCountDown.remainingTime);
				// Example: 25 minutes remaining at 14:10 gives an arrival of 14:35, formatted for
				// the context locale.
				result = LocalizationManager.getFormattedTime(mAndroidContext, date);
			}
			break;
		case City:
			if (mCurrentPosition != null) {
				result = mCurrentPosition.city;
			}
			break;
		case Destination:
			if (mDestinationDescription != null) {
				result = getConcatenatedAddress(mDestinationDescription.city,
						mDestinationDescription.street);
			}
			break;
		case DistToDest:
			// A distance of 0 counts as unavailable and yields null. Example: 12.5 km is passed to
			// the formatter as 12500.0 m.
			if (mDestinationCountDown != null
					&& mDestinationCountDown.distance != 0) {
				// distance is in km, but needed in m!
				result = LocalizationManager.getLocationBasedDistance(
						(mDestinationCountDown.distance * 1000.0),
						3,
						mAndroidContext);
			}
			break;
		case LastCaller:
			if (mCallInfo != null) {
				result = mCallInfo.name;
			}
			break;
		case Street:
			if (mCurrentPosition != null) {
				result = mCurrentPosition.street;
			}
			break;
		case TempOut:
			if (mTemperature != null) {
				result = LocalizationManager.getTemperature(mTemperature.value, mAndroidContext);
			}
			break;
		case TankRange:
			if (mFuel != null) {
				// Distance is in km, but needed in m!
				result = LocalizationManager.getLocationBasedDistance(
						(mFuel.remainingRange * 1000.0),
						3,
						mAndroidContext);
			}
			break;
		case Track:
			if (mMultimediaInfo != null) {
				result = mMultimediaInfo.title;
			}
			break;
		default:
			// An unhandled type yields "<unknown>", while missing car data yields null.
			result = "<unknown>";
			sLogger.w("No variable definition found for value %s", value.name());
			break;
		}

		return result;
	}

	/**
	 * Private helper method to calculate the arrival time based on its remaining time.
	 * 
	 * @param pRemainingTime The remaining time in minutes until the destination count is 0.
	 * @return A Date object representing the calculated arrival time.
	 */
	private Date calculateArrivalTimeByRemainingTime(int pRemainingTime) {
		// The result is the device's current time plus the remaining minutes, so 90 minutes at
		// 23:00 gives 00:30 the next day.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, pRemainingTime);
		return calendar.getTime();
	}

	/**
	 * This method must be called before the listener can be used. It obtains
	 * the car data manager and registers the listeners to the car signal
	 * services.
	 * 
	 * @see CdsManager#removeListeners()
	 */
	public void registerListeners(CarContext carContext) {
		// This must run before activate or deactivate, because both use mManager.
		mManager = (CarDataManager) carContext.getService("CAR_DATA_SERVICE");
		mAndroidContext = carContext.getAndroidContext();
		activate();
	}

	/**
	 * Removes the listeners from the required car signal services
	 * (last caller, current position, destination, multimedia, temperature,
	 * fuel) and releases the Android context.
	 */
	public void removeListeners() {
		deactivate();
		// Cached car values are kept. Plain values stay readable, but string values return null
		// until the next registration.
		mAndroidContext = null;
	}

	// ##################################################################################
	// ## Helper Methods
	// ##################################################################################

	private String getConcatenatedAddress(String city, String street) {
		String cityValue = city;
		String streetValue = street;

		// An empty string and the literal text "null" both count as missing.
		boolean hasCity = cityValue != null && !cityValue.equals("")
				&& !cityValue.equals("null");
		boolean hasStreet = streetValue != null && !streetValue.equals("")
				&& !streetValue.equals("null");

		String result = "";

		if (hasCity && hasStreet) {
			// Example: city "Springfield" and street "Main St" give "Springfield Main St". If both
			// are missing the result is "".
			result = String.format("%1$s %2$s", cityValue, streetValue);
		} else if (hasCity && !hasStreet) {
			result = String.format("%1$s", cityValue);
		} else if (!hasCity && hasStreet) {
			result = String.format("%1$s", streetValue);
		} else if (!hasCity && !hasStreet) {
			result = "";
		} else {
			result = "";
		}

		return result;
	}

	/**
	 * Callback notified whenever one of the received car data values changes.
	 */
	public interface CDSManagerListener {
		/**
		 * This is called after every car data event, with no indication of which value changed.
		 */
		void valuesChanged();
	}
}
