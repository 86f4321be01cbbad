package com.sysalio.connected.base.ui.main.business;

import android.content.Context;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.business.downloader.FAQDownloader;
import com.sysalio.connected.base.ui.main.business.downloader.IDownloadListener;
import com.sysalio.connected.base.ui.main.business.parser.TopicParser;
import com.sysalio.connected.base.ui.main.interfaces.IContentListener;
import com.sysalio.connected.base.ui.main.model.FAQCollection;
import com.sysalio.connected.base.util.CacheHelper;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/**
 * FAQ source for the whole process. Collection, language and listeners are static and shared by
 * every instance.
 */
public class FAQRepository {
    private final Context mContext;
    private static FAQRepository mInstance = null;
    /**
     * Listeners stay registered when the instance is rebuilt and are dropped only through
     * unregisterContentListener.
     */
    private static List<IContentListener> mContentListener = Lists.newArrayList();
    private static FAQCollection mFAQCollection = null;
    private static String mLanguage = null;

    /**
     * Callback from FAQDownloader with results
     */
    IDownloadListener mDownLoadListener = new IDownloadListener() {

        @Override
        public void onSucceed(FAQCollection faqCollection) {
            // A downloaded collection replaces any cached one, even if it has no topics.
            mFAQCollection = faqCollection;

            // Update all observers
            for (IContentListener listener : mContentListener) {
                listener.update();
            }
        }

        @Override
        public void onFail() {
            // No valid data is available, we have nothing to send to our consumers...
            if (mFAQCollection == null || (mFAQCollection != null && mFAQCollection.getTopics().size() == 0)) {
                // Read data from assets

                String xmlData = readAssetFile(mContext.getResources().getString(
                        R.string.ID_CE_CA_FAQ_BMW_BASE_ASSET));

                // If the asset cannot be read, the collection stays as it was, possibly null.
                if (xmlData != null) {
                    TopicParser topicParser = new TopicParser(xmlData);
                    mFAQCollection = topicParser.parse();
                }
            }

            // in any case Update all observers
            // consumers should take care about a null collection
            for (IContentListener listener : mContentListener) {
                listener.update();
            }

        }

    };

    /**
     * Reads content from asset and returns it. Result is null if an error occurs
     * 
     * @param filename name of the asset file
     * @return the file content, or null on error
     */
    private String readAssetFile(String filename) {
        String result = null;
        try {
            InputStream fis = mContext.getAssets().open(filename);

            int size = fis.available();

            byte[] buffer = new byte[size];

            fis.read(buffer);

            result = new String(buffer);

            fis.close();

        } catch (IOException ex) {

        }
        return result;
    }

    /**
     * The cached collection is set before the download starts, so onFail can tell whether cached
     * data exists.
     */
    private FAQRepository(Context context) {
        mContext = context;
        mLanguage = Locale.getDefault().getDisplayLanguage();

        // Read stored data
        mFAQCollection = CacheHelper.getFAQ(mContext);

        // FAQDownload will trigger callback
        new FAQDownloader(context, mDownLoadListener);
    }

    /**
     * A new instance, and a new download, is made on the first call and whenever the default
     * display language differs from the recorded one. mLanguage is set whenever mInstance is, so
     * equals never sees null.
     */
    public static FAQRepository getInstance(Context context) {
        // clear instance if necessary to force reloading
        if (mInstance == null ||
                !mLanguage.equals(Locale.getDefault().getDisplayLanguage())) {
            mInstance = new FAQRepository(context);
        }
        return mInstance;
    }

    public static void registerContentListener(IContentListener contentlistener) {
        mContentListener.add(contentlistener);
    }

    public static void unregisterContentListener(IContentListener contentlistener) {
        mContentListener.remove(contentlistener);
    }

    /**
     * Never returns null: a missing collection is replaced by an empty one, which is kept.
     */
    public FAQCollection getFAQCollection() {
        if (mFAQCollection == null) {
            mFAQCollection = new FAQCollection();
        }
        return mFAQCollection;
    }

}
