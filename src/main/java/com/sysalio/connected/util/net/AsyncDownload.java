package com.sysalio.connected.util.net;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.URI;
import java.net.URL;
import java.util.Collection;
import java.util.Map;

/**
 * Wrapper class for handling asynchronous downloads in an easy fashion.
 *
 * @param <T>
 *            The type of content the {@link AsyncDownload} returns.
 */

abstract public class AsyncDownload<T> {

    /**
     * Both timeouts are in milliseconds, so 60000 is one minute; withConnectTimeout and
     * withReadTimeout override them per instance.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 60000;
    public static final int DEFAULT_READ_TIMEOUT = 60000;
    /**
     * Sent as the User-Agent on every request, added after the caller's own headers.
     */
    private static final String USER_AGENT_HEADER = "Mozilla/5.0 (Windows; U; Windows NT 6.1; en-US; rv:1.9.2.6) Gecko/20100625 Firefox/3.6.6";

    /**
     * Enum wrapping the result types an asynchronous download may give.
     */
    private static enum Result {
        /**
         * SUCCEEDED means a 2xx status, FAILED any other status that was read, and EXCEPTION an
         * IOException; onPostExecute maps each to exactly one handler callback.
         */
        SUCCEEDED, FAILED, EXCEPTION
    };

    private static final Logger sLogger = Logger.getLogger("connected.util.net");

    /**
     * Shared by all instances and keyed by URL. A key being present means a task for that URL is
     * already running, so a later execute only adds its handler to the waiting set. Every access
     * must hold the HANDLERS lock. Being a HashMultimap, it keeps an equal handler only once per
     * URL, so that handler gets one callback.
     */
    private static final Multimap<URL, AsyncDownloadHandler> HANDLERS = HashMultimap.create();

    protected URL mUrl;
    protected AsyncDownloadHandler<T> mHandler;

    private AsyncTask<Void, Void, Result> mDownloadTask;
    private final Multimap<String, String> mHeaders = HashMultimap.create();
    private int mConnectTimeout = DEFAULT_CONNECT_TIMEOUT;
    private int mReadTimeout = DEFAULT_READ_TIMEOUT;
    private Authenticator mAuthenticator;
    private HttpURLConnectionFactory mConnectionFactory = new HttpURLConnectionFactory();

    /**
     * Set only by the String constructor; the URI constructor leaves it null, which the check in
     * doInBackground treats as empty.
     */
    private String urls;

    /**
     * Creates a new {@link AsyncDownload} with the specified URL and handler.
     * 
     * @param url
     *            the URL to download. May not be <code>null</code>.
     * @param handler
     *            the download handler to use. May not be <code>null</code>.
     */
    public AsyncDownload(String url, AsyncDownloadHandler<T> handler) {
        Preconditions.checkNotNull(url, "url may not be null");
        Preconditions.checkNotNull(handler, "handler may not be null");

        try {

            this.urls = url;
            // A malformed URL string surfaces as an IllegalArgumentException wrapping the
            // MalformedURLException.
            this.mUrl = new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }

        this.mHandler = handler;
    }

    /**
     * Creates a new {@link AsyncDownload} with the specified URL and handler.
     * 
     * @param url
     *            the URL to download. May not be <code>null</code>.
     * @param handler
     *            the download handler to use. May not be <code>null</code>.
     */
    public AsyncDownload(URI url, AsyncDownloadHandler<T> handler) {
        Preconditions.checkNotNull(url, "url may not be null");
        Preconditions.checkNotNull(handler, "handler may not be null");

        try {
            // A URI that is not absolute makes toURL throw IllegalArgumentException directly
            // rather than through this catch.
            this.mUrl = url.toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }

        this.mHandler = handler;

    }

    /**
     * Executes this {@link AsyncDownload}.
     */
    public void execute() {
        sLogger.v("execute()");

        boolean downloadAlreadyRunning;
        // The check and the registration share one lock, so two concurrent executes for the same
        // URL start only one task.
        synchronized (HANDLERS) {
            downloadAlreadyRunning = HANDLERS.containsKey(mUrl);
            HANDLERS.put(mUrl, mHandler);
        }

        // A call that joins a running download leaves mDownloadTask null, so cancel() on this
        // instance returns false, but its handler is still notified by the running task.
        if (!downloadAlreadyRunning) {
            mDownloadTask = new DownloadTask();
            // THREAD_POOL_EXECUTOR lets downloads of different URLs run in parallel instead of one
            // after another.
            mDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Attempts to cancel this {@link AsyncTask}.
     * 
     * @return <code>false</code> if the task could not be cancelled, typically
     *         because it has already completed normally; <code>true</code>
     *         otherwise
     */
    public boolean cancel() {
        sLogger.v("cancel()");
        // Cancelling stops the shared task, so every handler waiting on this URL receives
        // onDownloadCancelled, not only this instance's.
        return (mDownloadTask != null) ? mDownloadTask.cancel(true) : false;
    }

    /**
     * Adds an HTTP header to the HTTP request sent by this {@link AsyncDownload}.
     * 
     * @param name
     *            the name of the header. May not be <code>null</code>.
     * @param value
     *            the value of the header. May not be <code>null</code>.
     * @return this {@link AsyncDownload} instance
     */
    public AsyncDownload<T> withHeader(String name, String value) {
        Preconditions.checkNotNull(name, "name may not be null.");
        Preconditions.checkNotNull(value, "value may not be null.");
        // Several values per name are kept and each is sent as its own request property; an
        // identical name and value pair is stored once.
        mHeaders.put(name, value);
        return this;
    }

    /**
     * Disables the cache. This method sets the Cache-Control HTTP header to "no-cache".
     * 
     * @return this {@link AsyncDownload} instance
     */
    public AsyncDownload<T> withCacheBypassed() {
        disableCache();
        return this;
    }

    /**
     * Sets the connect timeout to the specified value.
     * 
     * @param timeout
     *            the connect timeout in milliseconds
     * @return this {@link AsyncDownload} instance
     */
    public AsyncDownload<T> withConnectTimeout(int timeout) {
        this.mConnectTimeout = timeout;
        return this;
    }

    /**
     * Sets the read timeout to the specified value.
     * 
     * @param timeout
     *            the read timeout in milliseconds
     * @return this {@link AsyncDownload} instance
     */
    public AsyncDownload<T> withReadTimeout(int timeout) {
        this.mReadTimeout = timeout;
        return this;
    }

    /**
     * Allows for basic HTTP authentication.
     * 
     * @param userName
     *            the account identifier to use. May not be <code>null</code>.
     * @param password
     *            the password to use. May not be <code>null</code>.
     * @return this {@link AsyncDownload} instance
     */
    public AsyncDownload<T> withBasicAuthentication(final String userName, final String password) {
        Preconditions.checkNotNull(userName, "userName may not be null.");
        Preconditions.checkNotNull(password, "password may not be null.");

        // Nothing is installed here; the authenticator becomes the process-wide default only when
        // the request runs, and it stays the default afterwards.
        this.mAuthenticator = new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                if (!mUrl.getHost().equalsIgnoreCase(getRequestingHost())) {
                    return null;
                }
                return new PasswordAuthentication(userName, password.toCharArray());
            }
        };

        return this;
    }

    /**
     * Disables the HTTP cache.
     */
    private void disableCache() {
        // This affects only a connection whose headers are copied after this call.
        mHeaders.put("Cache-Control", "no-cache");
    }

    /**
     * Sets the {@link HttpURLConnectionFactory} this {@link AsyncDownload} uses. <h1>
     * <em>FOR TEST PURPOSES ONLY!</em> </h1>
     * 
     * @param connectionFactory
     *            the connectionFactory to use
     */
    void setHttpURLConnectionFactoryForTest(HttpURLConnectionFactory connectionFactory) {
        this.mConnectionFactory = connectionFactory;
    }

    /**
     * Returns the content of the body of an HTTP response as an object of type {@link T}.
     * 
     * @param inputStream
     *            the {@link InputStream} to read the data from
     * @return the content of the body of an HTTP response
     * @throws IOException
     *             if an I/0 error occurs during reading from the {@link InputStream}
     */
    protected abstract T getContent(InputStream inputStream, String contentType) throws IOException;

    /**
     * Task performing the HTTP request.
     */
    private class DownloadTask extends AsyncTask<Void, Void, Result> {

        /**
         * These fields are written on the background thread and read in onPostExecute, which
         * AsyncTask runs on the main thread after doInBackground returns.
         */
        private int mStatusCode;
        private T mData;
        private IOException mException;

        @SuppressWarnings("resource")
        @Override
        protected Result doInBackground(Void... params) {

            sLogger.d("Sending HTTP GET request for URL '%s'", mUrl);
            Result result = null;

            BufferedInputStream inputStream = null;
            HttpURLConnection connection = null;

            try {
                // The factory can be swapped through setHttpURLConnectionFactoryForTest.
                connection = mConnectionFactory.openConnection(mUrl);
                connection.setConnectTimeout(mConnectTimeout);
                connection.setReadTimeout(mReadTimeout);

                for (Map.Entry<String, String> header : mHeaders.entries()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }

                if (mAuthenticator != null) {
                    // the cache is bypassed whenever credentials are in use
                    Authenticator.setDefault(mAuthenticator);
                    connection.addRequestProperty("Cache-Control", "no-cache");
                }
                connection.addRequestProperty("User-Agent", USER_AGENT_HEADER);

                // getInputStream sends the request, so timeouts and headers must be set before it.
                // For an error status HttpURLConnection throws an IOException here, so such
                // responses end as EXCEPTION rather than FAILED.
                inputStream = new BufferedInputStream(connection.getInputStream());

                // Returning null is harmless: once cancelled, AsyncTask calls onCancelled instead
                // of onPostExecute, and handlers never see the null result.
                if (isCancelled()) {
                    return null;
                }

                mStatusCode = connection.getResponseCode();
                sLogger.d("Received response with status code %d", mStatusCode);

                if (HttpStatusCodeClass.isSuccess(mStatusCode)) {

                    String contentType = connection.getContentType();

                    // urls is null for URI-built downloads, so this branch can only apply to
                    // downloads built from a String that contains the marker.
                    if (!TextUtils.isEmpty(urls) && urls.contains("rss.sina")) {
                        // 新浪新闻编码有问题
                        if (!contentType.contains("utf-8") && !contentType.contains("UTF-8")) {
                            String url = urls;
                            if (url.contains("xml")) {
                                inputStream = new BufferedInputStream(connection.getInputStream());
                                mData = getContent(inputStream, contentType);

                            } else {
                                // This second connection carries none of the configured headers,
                                // timeouts or user agent, and its connect timeout is fixed at 5000
                                // ms.
                                URL mURL = new URL(url);
                                connection = (HttpURLConnection)mURL.openConnection();

                                connection.setConnectTimeout(5000);
                                InputStream is = connection.getInputStream();
                                ByteArrayOutputStream outStr = new ByteArrayOutputStream();
                                byte[] bufferByte = new byte[1024];
                                int len = -1;
                                while ((len = is.read(bufferByte)) != -1) {
                                    outStr.write(bufferByte, 0, len);
                                }
                                outStr.close();
                                is.close();

                                // The whole body is buffered in memory and decoded as GB2312; the
                                // cast to T holds only when T is String, as in TextDownload.
                                String text = new String(outStr.toByteArray(), "gb2312");
                                mData = (T)text;

                            }
                        } else {
                            inputStream = new BufferedInputStream(connection.getInputStream());
                            mData = getContent(inputStream, contentType);
                        }
                    } else {
                        mData = getContent(inputStream, contentType);
                    }

                    result = Result.SUCCEEDED;
                } else {
                    result = Result.FAILED;
                }
            } catch (IOException e) {
                sLogger.w(e, "Error during HTTP GET request for URL '%s'", mUrl);
                mException = e;
                result = Result.EXCEPTION;
            } finally {
                // The finally block runs on every path, including the early return after
                // cancellation.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(Result result) {
            sLogger.v("DownloadTask.onPostExecute() with result: %s", result);

            Collection<AsyncDownloadHandler> handlersToRun;
            synchronized (HANDLERS) {
                // removeAll takes every waiting handler and clears the key in one step, so the
                // next execute for this URL starts a new task. Handlers run outside the lock, so a
                // callback may call execute again.
                handlersToRun = HANDLERS.removeAll(mUrl);
            }

            for (AsyncDownloadHandler handler : handlersToRun) {
                switch (result) {
                    case SUCCEEDED:
                        handler.onDownloadSucceeded(mData);
                        break;
                    case FAILED:
                        handler.onDownloadFailed(mStatusCode);
                        break;
                    case EXCEPTION:
                        handler.onExceptionOccurred(mException);
                        break;
                    default:
                        // This is unreachable while Result has three values; a new value needs its
                        // own case here.
                        throw new AssertionError();
                }
            }
        }

        @Override
        protected void onCancelled(Result result) {
            sLogger.v("DownloadTask.onCancelled()");

            Collection<AsyncDownloadHandler> handlersToRun;
            synchronized (HANDLERS) {
                handlersToRun = HANDLERS.removeAll(mUrl);
            }

            for (AsyncDownloadHandler handler : handlersToRun) {
                handler.onDownloadCancelled();
            }
        }
    }
}
