/*
 * Stand-in for Google Play services' ConnectionResult (com.google.android.gms.common), which no
 * registry serves at the version the code calls. The stand-in clients never fail, so nothing makes one.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
