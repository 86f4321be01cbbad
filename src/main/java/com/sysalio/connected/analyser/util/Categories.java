/*
 * Two category modes, each fixed to a count: 3 with shifting included, 2 without.
 */
package com.sysalio.connected.analyser.util;

public enum Categories {
    INCLUDING_SHIFTING(3), EXCLUDING_SHIFITING(2);

    private final int mNumber;

    private Categories(int number) {
        mNumber = number;
    }

    public int getNumber() {
        return mNumber;
    }

}
