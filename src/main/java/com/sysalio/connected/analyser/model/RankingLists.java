/*
 * Groups three lists of RankingItem: a position list, a my-position list and a top-ten list. The
 * constructor stores the references it receives and does not copy them. Any later change a caller
 * makes to those lists therefore shows through the getters.
 */
package com.sysalio.connected.analyser.model;

import java.util.List;

/**
 * @category Model holds the ranking lists.
 */
public class RankingLists {
    private final List<RankingItem> mPositionList;
    private final List<RankingItem> mMyPositionList;
    private final List<RankingItem> mTopTenList;

    /**
     * Any argument may be null; a null list is kept as it is and prints as "null" in toString.
     */
    public RankingLists(List<RankingItem> positionList,
            List<RankingItem> myPositionList,
            List<RankingItem> topTenList) {
        super();
        this.mPositionList = positionList;
        this.mMyPositionList = myPositionList;
        this.mTopTenList = topTenList;
    }

    public List<RankingItem> getPositionList() {
        return mPositionList;
    }

    public List<RankingItem> getMyPositionList() {
        return mMyPositionList;
    }

    public List<RankingItem> getTopTenList() {
        return mTopTenList;
    }

    /**
     * Each list is printed through its own toString, which for standard lists prints every
     * RankingItem through RankingItem.toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RankingLists [");
        builder.append("mPositionList=");
        builder.append(mPositionList);
        builder.append(", mMyPositionList=");
        builder.append(mMyPositionList);
        builder.append(", mTopTenList=");
        builder.append(mTopTenList);
        builder.append("]");
        return builder.toString();
    }

}
