package com.sysalio.connected.audioplayer.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum to identify the search category in a search.
 */
public enum SearchCategory {
    GENRE(0),
    ARTIST(1),
    COMPOSER(2),
    ALBUM(3),
    TRACK(4);

    private final int category;

    /**
     * Filled once by the static block with the codes 0 to 4. Each code matches the like-named
     * MediaType, so an int carries over between the two.
     */
    private static Map<Integer, SearchCategory> LOOKUP =
            new HashMap<Integer, SearchCategory>();

    static {
        for (SearchCategory pCategory : SearchCategory.values()) {
            LOOKUP.put(pCategory.getCategory(), pCategory);
        }
    }

    private SearchCategory(int pCategory) {
        this.category = pCategory;
    }

    /**
     * @return search category as integer
     */
    public int getCategory() {
        return category;
    }

    /**
     * @param pCategory
     * @return search category for given integer value
     */
    public static SearchCategory lookup(int pCategory) {
        // Returns null for any integer outside 0 to 4, including 5, the code of
        // MediaType.AUDIOBOOK.
        return LOOKUP.get(pCategory);
    }
}
