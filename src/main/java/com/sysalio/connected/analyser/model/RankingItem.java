/*
 * Immutable entry of a ranking list: a name, an integer score, a position and a flag taken from
 * the myPos argument. toString lists all four fields for logging.
 */
package com.sysalio.connected.analyser.model;

/**
 * @category Ranking model, holds each unit of ranking list
 */
public class RankingItem {

    private final String mName;
    private final int mScore;
    private final int mPosition;
    private final boolean mMyPosition;

    /**
     * No checks are made, so a null name is kept and shows as "null" in toString.
     */
    public RankingItem(String name, int score, int pos, boolean myPos) {
        mName = name;
        mScore = score;
        mPosition = pos;
        mMyPosition = myPos;
    }

    public String getName() {
        return mName;
    }

    public int getScore() {
        return mScore;
    }

    public int getPosition() {
        return mPosition;
    }

    public boolean isMyPosition() {
        return mMyPosition;
    }

    /**
     * The format is fixed; an item with name "A", score 5, position 2 and flag false gives
     * "RankingItem [mName=A, mScore=5, mPosition=2, mMyPosition=false]".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RankingItem [");
        builder.append("mName=");
        builder.append(mName);
        builder.append(", mScore=");
        builder.append(mScore);
        builder.append(", mPosition=");
        builder.append(mPosition);
        builder.append(", mMyPosition=");
        builder.append(mMyPosition);
        builder.append("]");
        return builder.toString();
    }

}
