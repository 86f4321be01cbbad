package com.sysalio.connected.base.ui.main.draggrid;

/**
 * Integer x and y point with getters only; the array form reads the first two entries, else leaves
 * both zero.
 */
public class LocationXY {

    private int mX;
    private int mY;
    
    public LocationXY(int x, int y) {
        mX = x;
        mY = y;
    }
    
    public LocationXY(int[] loc) {
        if (loc.length >= 2) {
            mX = loc[0];
            mY = loc[1];
        }
    }
    
    public int getX() {
        return mX;
    }
    
    public int getY() {
        return mY;
    }
}
