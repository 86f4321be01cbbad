package com.sysalio.connected.internal.persist;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.PersistAdapter;
import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

/**
 * The PersistManager is used to manage the persistent resources that are
 * available to the car system: text resource bundles and image resource
 * bundles that are persistently stored on the car.
 */
public class PersistManager {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger("connected.library.persist");

	private final int mHandle = -1;

	private final PersistAdapter mPersistAdapter;

	/**
	 * Constructor for PersistManager.
	 * 
	 * @param context
	 *            the car connection context.
	 */
	public PersistManager(CarContext context) {
		// Persist calls take no handle, so nothing is created here and nothing needs disposing.
		mPersistAdapter = (PersistAdapter) context.getCarConnection().getService("PERSIST_ADAPTER");
	}

	/**
	 * Sets a persistent resource bundle of a specific type, i.e. Text for if
	 * data is a string resource, or Image if data is a image resource.
	 * 
	 * @param type
	 *            the persist resource type: Text or Image
	 * @param resourceId
	 *            the resource id of the resource.
	 * @param data
	 *            the resource bundle as a byte array.
	 */
	public void setPersistentResource(PersistResourceType type, int resourceId, byte[] data) {

		// Only TEXTDB maps to the text database; IMAGEDB and also a null type map to the image
		// database.
		BMWRemoting.PersistentResourceType resourceType = (type == PersistResourceType.TEXTDB) ? BMWRemoting.PersistentResourceType.TEXTDB
				: BMWRemoting.PersistentResourceType.IMAGEDB;
		mPersistAdapter.persist_setResource(resourceType, resourceId, data);
	}

	/**
	 * Check what persistent resources the car has for a particular type,
	 * i.e. Text for if data is a string resource, or Image if data is a image
	 * resource.
	 * 
	 * @param type
	 *            the persist resource type: Text or Image
	 * @return the persistent resources the car has for that type.
	 */
	public Map getPersistentResources(PersistResourceType type) {

		BMWRemoting.PersistentResourceType resourceType = (type == PersistResourceType.TEXTDB) ? BMWRemoting.PersistentResourceType.TEXTDB
				: BMWRemoting.PersistentResourceType.IMAGEDB;
		// The map is returned exactly as the adapter gives it; its key and value types are not
		// checked here.
		return mPersistAdapter.persist_checkPresistentResources(resourceType);	
	}
}
