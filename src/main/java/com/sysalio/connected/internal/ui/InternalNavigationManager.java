package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.util.RhmiHelper;
import com.sysalio.connected.ui.NavigationManager;
import com.sysalio.connected.ui.model.AddressInfo;

/**
 * Every method sends a NAVIGATE action whose payload string is built by RhmiHelper; this class
 * adds no checks of its own on coordinates, names or addresses.
 */
public class InternalNavigationManager implements NavigationManager {
    private final InternalApplication mInternalApplication;

    /**
     * Instantiates a new InternalNavigationManager object.
     * 
     * @param internalApplication
     *            an instance of a {@link InternalApplication}.
     * 
     * @see com.sysalio.connected.internal.ui.InternalApplication
     */
    public InternalNavigationManager(InternalApplication internalApplication) {
        mInternalApplication = internalApplication;
    }

    /**
     * Requests to navigate to an address specified by the given AddressInfo.
     * 
     * @param addressInfo
     *            The destination address information.
     * 
     */
    @Override
    public final void navigateToAddress(AddressInfo addressInfo) {
        mInternalApplication.triggerActionEvent(ActionType.NAVIGATE,
                RhmiHelper.addressInfoToString(addressInfo));
    }

    /**
     * Requests to navigate to a specified location.
     * 
     * @param latitude
     *            the latitude
     * @param longitude
     *            the longitude
     */
    @Override
    public final void navigateToLocation(double latitude, double longitude) {
        // Latitude and longitude are passed on as given, without any range check here.
        mInternalApplication.triggerActionEvent(ActionType.NAVIGATE,
                RhmiHelper.locationToString(latitude, longitude));

    }

    /**
     * Requests to navigate to a specified location, with the destination name
     * shown on the headunit.
     * 
     * @param latitude
     *            the latitude
     * @param longitude
     *            the longitude
     * @param name
     *            the name
     */
    @Override
    public void navigateToLocation(double latitude, double longitude, String name) {
        // Not final, unlike the other methods, so a subclass may override this overload.
        mInternalApplication.triggerActionEvent(ActionType.NAVIGATE,
                RhmiHelper.locationToString(latitude, longitude, name));
    }

    /**
     * Requests to navigate to a predefined POI, such as home, car, etc.
     * 
     * @param poiName
     *            Which POI to navigate
     */
    @Override
    public final void navigateToPOI(String poiName) {
        // The POI name reaches RhmiHelper unchanged.
        mInternalApplication.triggerActionEvent(ActionType.NAVIGATE,
                RhmiHelper.poiToString(poiName));
    }
}
