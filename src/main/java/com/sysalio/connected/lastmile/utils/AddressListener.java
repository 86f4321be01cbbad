package com.sysalio.connected.lastmile.utils;

/**
 * Callback for an address that arrives after being fetched asynchronously.
 */
public interface AddressListener {
	/**
	 * This method is called when a new address was fetched asynchronous. When
	 * you implement this listener please make sure to notify the update to your
	 * adapter like this:
	 * 
	 * (ListViewAdapter)additionalViewFacade.getListView().getAdapter()).notify
	 * DataSetChanged();
	 * 
	 */
	void onUpdate();
}
