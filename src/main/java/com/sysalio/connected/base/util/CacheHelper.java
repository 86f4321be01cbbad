/*
 * Keeps the raw FAQ text in the inherited cache and rebuilds an FAQCollection from it on each read
 * through TopicParser.
 */
package com.sysalio.connected.base.util;

import android.content.Context;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.business.parser.TopicParser;
import com.sysalio.connected.base.ui.main.model.FAQCollection;

public class CacheHelper extends com.sysalio.connected.core.util.CacheHelper {
    
    public static FAQCollection getFAQ(Context context) {
        FAQCollection item = null;
        // The cast assumes that only setFAQ writes this entry, as a String. A missing entry skips
        // parsing, and getFAQ returns null.
        String string = (String)getCache(context).get(getLanguageSpecificKey(context));
        if (string != null) {
            TopicParser parser = new TopicParser(string);
            item = parser.parse();
        }
        return item;  
    }
    
    public static void setFAQ(Context context, String faq) {
        getCache(context).put(getLanguageSpecificKey(context), faq);
    }
    
    private static String getLanguageSpecificKey(Context context) {
        // The key comes from a string resource, so it follows the resource resolved for the
        // current configuration.
        return context.getResources().getString(R.string.ID_CE_CA_FAQ_BMW_PATH);
    }
}
