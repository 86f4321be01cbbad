/*
 * Fetches the FAQ XML over HTTP on a new thread as soon as the object is constructed, and parses
 * it with TopicParser. It caches the text through CacheHelper when it holds topics, then reports
 * to the listener once, on the main thread. onSucceed gets the collection only if it has at least
 * one topic. A non-200 response, an exception or an empty parse all lead to onFail.
 */
package com.sysalio.connected.base.ui.main.business.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.business.parser.TopicParser;
import com.sysalio.connected.base.ui.main.model.FAQCollection;
import com.sysalio.connected.base.util.CacheHelper;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.io.CharStreams;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Downloads the FAQ XML from the FAQ host in the background, caches it and hands the parsed FAQ
 * (or the failure) to the listener on the main thread.
 */
public class FAQDownloader {

    private static final Logger sLogger = Logger.getLogger("connected.base.faq");

    public FAQDownloader(final Context context, final IDownloadListener listener) {
        // The worker thread keeps only the application context, so a passed activity is not held
        // for the length of the download.
        final Context appContext = context.getApplicationContext();
        final String url = appContext.getString(R.string.ID_CE_CA_FAQ_BMW_HOST)
                + appContext.getString(R.string.ID_CE_CA_FAQ_BMW_PATH);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                FAQCollection collection = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            String xml = CharStreams.toString(new InputStreamReader(
                                    connection.getInputStream(), StandardCharsets.UTF_8));
                            collection = new TopicParser(xml).parse();
                            // An empty collection is what TopicParser returns for XML it cannot
                            // read, so such a response never replaces the cached FAQ.
                            if (!collection.getTopics().isEmpty()) {
                                CacheHelper.setFAQ(appContext, xml);
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    sLogger.w(e, "FAQ download from %s failed.", url);
                }
                final FAQCollection result = collection;
                // The listener may touch views, so the result is posted to the main looper instead
                // of being delivered from this worker thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && !result.getTopics().isEmpty()) {
                            listener.onSucceed(result);
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }, "FAQDownloader").start();
    }
}
