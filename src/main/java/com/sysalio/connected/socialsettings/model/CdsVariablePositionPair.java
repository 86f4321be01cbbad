package com.sysalio.connected.socialsettings.model;

/**
 * The position of one CDS variable token in a text: start index inclusive, end index exclusive,
 * as a regex Matcher reports them.
 */
public class CdsVariablePositionPair {

    private final int mStartIndex;

    private final int mEndIndex;

    public CdsVariablePositionPair(int startIndex, int endIndex) {
        mStartIndex = startIndex;
        mEndIndex = endIndex;
    }

    public int getStartIndex() {
        return mStartIndex;
    }

    public int getEndIndex() {
        return mEndIndex;
    }
}
