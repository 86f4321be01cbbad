/*
 * Callback receiving the list position of an update interval option the user picked.
 */
package com.sysalio.connected.socialsettings.android.listeners;

public interface UpdateIntervalListener {

    public void onItemClick(int position);
}
