/*
 * Returns fixed display texts by numeric id and locale tag. Static tables built once at class load
 * map ids "0" and "1" to unmodifiable per-locale maps. Lookups turn the int id into its string
 * key, use an exact locale match when one exists and otherwise fall back to the en-US text.
 */
package com.sysalio.connected.sinaweibo;

import com.sysalio.connected.internal.util.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Logic for obtaining text based on language and resource Id
 * 
 */
public class DynTexts {
    private static final Logger sLogger = Logger.getLogger(Constants.LOG_TAG);
    private static final Map<String, String> mapForId_0;
    static {
        Map<String, String> localizedTexts = new HashMap<String, String>();
        localizedTexts.put("zh-TW", "全部微博");
        localizedTexts.put("zh-CN", "全部微博");
        localizedTexts.put("en-US", "All Weibo");
        mapForId_0 = Collections.unmodifiableMap(localizedTexts);
    }
    private static final Map<String, String> mapForId_1;
    static {
        Map<String, String> localizedTexts = new HashMap<String, String>();
        localizedTexts.put("zh-TW", "我的微博");
        localizedTexts.put("zh-CN", "我的微博");
        localizedTexts.put("en-US", "My Weibo");
        mapForId_1 = Collections.unmodifiableMap(localizedTexts);
    }

    /**
     * This block must come after the two blocks above, because static initializers run in source
     * order; placed earlier, it would store null for both ids.
     */
    private static final Map<String, Map<String, String>> maps;
    static {
        Map<String, Map<String, String>> allMaps = new HashMap<String, Map<String, String>>();
        allMaps.put("0", mapForId_0);
        allMaps.put("1", mapForId_1);

        maps = Collections.unmodifiableMap(allMaps);
    }

    public final static String getLocalizedText(final int id,
            final String locale) {
        // String.valueOf turns 1 into "1", which selects mapForId_1. Any id other than 0 or 1
        // finds no map, so the method returns null.
        Map<String, String> idMap = maps.get(String.valueOf(id));
        String localeText = null;
        if (idMap != null && idMap.size() > 0) {
            // Locale matching is exact, so "zh-HK" or "en-GB" is not found and falls back to the
            // en-US entry.
            if (idMap.containsKey(locale)) {
                localeText = idMap.get(locale);
            } else {
                localeText = idMap.get("en-US");
            }
        }
        sLogger.d("For all weibos, local is %s, text is %s", locale, localeText);
        return localeText;
    }

}
