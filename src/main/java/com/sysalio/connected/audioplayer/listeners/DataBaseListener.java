/*
 * Callback interface with one no-argument method, signalling completed database initialisation.
 */
package com.sysalio.connected.audioplayer.listeners;

public interface DataBaseListener {
    
    public void onDataBaseInitialised();
    

}
