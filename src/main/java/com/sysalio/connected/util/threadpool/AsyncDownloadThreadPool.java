package com.sysalio.connected.util.threadpool;

import android.util.Base64;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.concurrent.BaseThread;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.HttpStatusCodeClass;
import com.sysalio.connected.util.net.HttpURLConnectionFactory;
import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 
 * This class builds the data downloading platform.
 * 
 */

public abstract class AsyncDownloadThreadPool<T> {

  /** The default read timeout in milliseconds. If no data arrives within the specified timeout, an IO exception is raise. */
  public static final int DEFAULT_READ_TIMEOUT = 30000;

  /** The default connection timeout in milliseconds. If no connection arrives within the specified timeout, an IO exception is raised. */
  public static final int DEFAULT_CONNECT_TIMEOUT = 30000;

  /**
   * At most five downloads run at once; later calls to execute wait in the executor's queue until
   * a thread frees up.
   */
  private static final int NUM_FIXED_THREADPOOL = 5;

  private static final String USER_AGENT_HEADER =
      "Mozilla/5.0 (Windows; U; Windows NT 6.1; en-US; rv:1.9.2.6) Gecko/20100625 Firefox/3.6.6";

  private ExecutorService mExecutorService;

  /** The connection factory for creating HTTP connections. */
  private HttpURLConnectionFactory mConnectionFactory;

  /**
   * Null until withBasicAuthentication is called, and then sent as the Authorization header of
   * every later request of this pool.
   */
  private String mAuthorization;

  /** The headers multimap containing the defined headers. */
  private final Multimap<String, String> mHeaders = HashMultimap.create();

  private int mConnectTimeout = DEFAULT_CONNECT_TIMEOUT;

  private int mReadTimeout = DEFAULT_READ_TIMEOUT;

  private static final Logger sLogger = Logger.getLogger("connected.util.net");

  /**
   * Outcome of one request; run maps each value to exactly one handler callback.
   */
  private enum Result {
    SUCCEEDED, FAILED, EXCEPTION,
  }

  /**
   * The constructor creates the fixed thread pool and httpUrlConnectionFactory instance.
   */
  public AsyncDownloadThreadPool() {
    mConnectionFactory = new HttpURLConnectionFactory();
    mExecutorService = Executors.newFixedThreadPool(NUM_FIXED_THREADPOOL);
  }

  /**
   * The execute method receives a download request and lets the thread download the data.
   * 
   * @param url
   *        the download url
   * @param handler
   *        the async download handler
   */
  public void execute(String url, AsyncDownloadHandler<T> handler) {
    // Returns at once, and the handler is called later on a pool thread. A null or malformed url
    // throws here, on the caller's thread, because DownloadThread parses it in its constructor.
    // After cancel or shutdownNow, submit throws RejectedExecutionException.
    mExecutorService.submit(new DownloadThread(url, handler));
  }

  /**
   * The cancel method stop the thread pool.
   * 
   * @return true, if the thread pool is cancelled successfully.
   */
  public boolean cancel() {
    boolean isCancelled = false;
    if (mExecutorService != null) {
      // shutdown lets queued and running downloads finish but refuses new ones.
      mExecutorService.shutdown();
      isCancelled = true;
    }
    return isCancelled;
  }

  public void shutdownNow() {
    if (mExecutorService != null) {
      // Interrupts running downloads and drops queued ones, so handlers of the dropped downloads
      // are never called.
      mExecutorService.shutdownNow();
    }
  }

  /**
   * Returns this object to accept multiple with-Functions on single statements. You can use this function for better readability of your code.
   * 
   * @param name
   *        the name of the HTTP header
   * @param value
   *        the value of the HTTP header
   * @return this object with name-value pair set.
   */
  public AsyncDownloadThreadPool<T> withHeader(String name, String value) {
    Preconditions.checkNotNull(name, "name may not be null.");
    Preconditions.checkNotNull(value, "value may not be null.");

    // HashMultimap keeps distinct values per name, so the same name-value pair added twice is sent
    // once, while different values for one name are all sent.
    mHeaders.put(name, value);
    return this;
  }

  /**
   * Returns this object to accept multiple with-Functions on single statements. You can use this function for better readability of your code.
   * 
   * @param connectTimeout
   *        the timeout value in milliseconds to be used for connection attempts
   * @return this object with connectionTimeout set.
   */
  public AsyncDownloadThreadPool<T> withConnectTimeout(int connectTimeout) {
    // Zero means no connect timeout. Each request reads this field when it opens its connection,
    // so only downloads that start later see a change.
    mConnectTimeout = connectTimeout;
    return this;
  }

  /**
   * Returns this object to accept multiple with-Functions on single statements. You can use this function for better readability of your code.
   * 
   * @param readTimeout
   *        the timeout value in milliseconds to be used for read operations
   * @return this object with readTimeout set.
   */
  public AsyncDownloadThreadPool<T> withReadTimeout(int readTimeout) {
    // Zero means no read timeout; as with the connect timeout, only downloads that start later see
    // a change.
    mReadTimeout = readTimeout;
    return this;
  }

  /**
   * Returns this object to accept multiple with-Functions on single statements. You can use this function for better readability of your code.
   * 
   * @param userName
   *        the username which was used to authenticate.
   * @param password
   *        the password which was used to authenticate.
   * @return this object with basic authentication set.
   */
  public AsyncDownloadThreadPool<T> withBasicAuthentication(final String userName, final String password) {
    Preconditions.checkNotNull(userName, "userName may not be null.");
    Preconditions.checkNotNull(password, "password may not be null.");

    mAuthorization = "Basic "
        + Base64.encodeToString((userName + ":" + password).getBytes(Charsets.ISO_8859_1), Base64.NO_WRAP);
    return this;
  }

  private class DownloadThread extends BaseThread {

    private final AsyncDownloadHandler<T> mHandler;

    private IOException mException;

    private int mStatusCode;

    private URL mUrl;

    private T mData;

    public DownloadThread(String url, AsyncDownloadHandler<T> handler) {
      super();
      // Checked here so that a bad argument fails in execute, not inside the pool.
      Preconditions.checkNotNull(url, "url may not be null");
      Preconditions.checkNotNull(handler, "handler may not be null");

      try {
        mUrl = new URL(url);
      } catch (MalformedURLException e) {
        // Wrapped as unchecked because execute declares no checked exceptions.
        throw new IllegalArgumentException(e);
      }

      mHandler = handler;
    }

    protected Result httpRequest() {

      Result result = null;

      HttpURLConnection connection = null;
      BufferedInputStream in = null;

      try {
        sLogger.d("Sending HTTP GET request for URL '%s'", mUrl);

        connection = mConnectionFactory.openConnection(mUrl);

        // Timeouts and headers must be set before getResponseCode opens the connection; adding
        // request properties after that throws IllegalStateException.
        connection.setConnectTimeout(mConnectTimeout);
        connection.setReadTimeout(mReadTimeout);

        // addRequestProperty appends rather than replaces, so each stored value goes out as its
        // own header.
        for (Map.Entry<String, String> header : mHeaders.entries()) {
          connection.addRequestProperty(header.getKey(), header.getValue());
        }

        if (mAuthorization != null) {
          // Set on this connection only, so no other connection in the process sends it.
          connection.setRequestProperty("Authorization", mAuthorization);
          connection.setUseCaches(false);
        }

        // Added after the custom headers, so a User-Agent given through withHeader is sent next to
        // this one, not in place of it.
        connection.addRequestProperty("User-Agent", USER_AGENT_HEADER);

        // Read before getInputStream, which throws for an error status.
        mStatusCode = connection.getResponseCode();
        sLogger.d("Received response with status code %d", mStatusCode);

        // Only codes accepted by isSuccess reach getContent; any other code goes to the handler
        // without the body being read.
        if (HttpStatusCodeClass.isSuccess(mStatusCode)) {
          in = new BufferedInputStream(connection.getInputStream());
          String contentType = connection.getContentType();
          mData = getContent(in, contentType);
          result = Result.SUCCEEDED;
        } else {
          result = Result.FAILED;
        }

      } catch (IOException e) {
        sLogger.w(e, "Error during HTTP GET request for URL '%s'", mUrl);
        mException = e;
        // Only IOException is caught; any other exception leaves run without a handler callback.
        result = Result.EXCEPTION;
      } finally {
        // A failure while closing the stream is only logged, so that disconnect still runs.
        if (in != null) {
          try {
            in.close();
          } catch (IOException e) {
            sLogger.e("Error during closing input stream %s", e);
          }
        }
        if (connection != null) {
          connection.disconnect();
        }
      }
      return result;
    }

    @Override
    public void run() {
      // Runs on a pool thread, and so do the handler callbacks; a handler that touches Android
      // views must switch threads itself.
      Result result = httpRequest();
      switch (result) {
      case SUCCEEDED:
        mHandler.onDownloadSucceeded(mData);
        break;
      case FAILED:
        mHandler.onDownloadFailed(mStatusCode);
        break;
      case EXCEPTION:
        mHandler.onExceptionOccurred(mException);
        break;
      default:
        // Unreachable while Result has three values; a new value needs its own case here.
        throw new AssertionError();
      }
    }

    @Override
    protected void onError(Exception e) {
      sLogger.e("Error occur when dowaload for URL: '%s', %s", mUrl, e);
    }

  }

  /**
   * Called on a pool thread with the buffered body and the Content-Type header, which can be null.
   * The caller closes the stream afterwards, so an implementation must not keep it.
   */
  protected abstract T getContent(InputStream in, String contentType) throws IOException;

}
