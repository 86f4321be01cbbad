package com.sysalio.connected.util.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sysalio.connected.internal.util.Logger;

import java.util.Date;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class TokenHelper manages the access token and provides access to it.
 */
public class TokenHelper {

    /** The SharedPreference time when the the token will be get again. */
    private static final String SHAREDPREFS_NEXT_REFRESH = "next_refresh";

    /** The SharedPreference lifetime of the token [s]. */
    private static final String SHAREDPREFS_EXPIRES = "expires";

    /** The SharedPreference expires in [s]. */
    private static final String SHAREDPREFS_EXPIRES_IN = "expires_in";

    /** The SharedPreference email. */
    private static final String SHAREDPREFS_EMAIL = "email";

    /** The SharedPreference base64. */
    private static final String SHAREDPREFS_BASE64_AUTHORIZATION = "base64";

    /** The access token. */
    private static final String ACCESS_TOKEN = "access_token";

    /** The online search prefrences. */
    private static final String ONLINESEARCH = "Onlinesearch";

    /** The refresh token. */
    private static final String REFRESH_TOKEN = "refresh_token";

    /** The Constant MS_TO_SECONDS. */
    private static final int MS_TO_SECONDS = 1000;

    /** The downloader responsible for downloading the token. */
    private static AsyncTokenDownloader mCurrentDownloader;

    private static Context mContext;

    protected static final Logger sLogger = Logger.getLogger(TokenHelper.class
            .getSimpleName());

    /**
     * Downloads the access token if not already present.
     *
     * @param context
     *            the context
     * @param data
     *            the data to be used for downloading
     */
    public static void downloadAccessToken(final Context context,
            final TokenData data) {
        downloadAccessToken(context, data, null);
    }

    /**
     * Downloads the access token if not already present.
     *
     * @param context
     *            the context
     * @param data
     *            the data to be used for downloading
     * @param handler
     *            the handler to be notified when the token is downloaded
     */
    public static void downloadAccessToken(final Context context,
            final TokenData data, final ProfileLoginHandler handler) {
        final SharedPreferences sharedPrefs = context.getSharedPreferences(
                ONLINESEARCH, Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sharedPrefs.edit();
        edit.putString(SHAREDPREFS_BASE64_AUTHORIZATION, data.getAuthorization());
        edit.commit();

        String accessToken = sharedPrefs.getString(ACCESS_TOKEN, null);

        if (TextUtils.isEmpty(accessToken)) {
            String url = data.getUrl();
            if (TextUtils.isEmpty(url)) {
                url = TokenConstants.getServerUrl() + "/nlp/oauth/token";

            }
            final AsyncTokenDownloader tokenDownloader = new AsyncTokenDownloader(
                    url, data.getUserEmail(), data.getUserPassword(),
                    data.getAuthorization(), new ProfileLoginHandler() {

                        @Override
                        public void onSuccess(final String result) {
                            if (!hasError(result)) {
                                saveToken(context, result, data.getUserEmail());
                                if (handler != null) {
                                    handler.onSuccess(result);
                                }
                            } else {
                                onLoginFailed();
                            }
                        }

                        @Override
                        public void onNoConnection() {
                            if (handler != null) {
                                handler.onNoConnection();
                            }
                        }

                        @Override
                        public void onLoginFailed() {
                            if (handler != null) {
                                handler.onLoginFailed();
                            }
                        }

                        @Override
                        public void onAccountDisabled() {
                            if (handler != null) {
                                handler.onAccountDisabled();
                            }
                        }
                    });

            setCurrentDownloadTask(tokenDownloader);

            tokenDownloader.execute();
        }
    }

    /**
     * Sets the current download task.
     *
     * @param tokenDownloader
     *            the new current download task
     */
    private static void setCurrentDownloadTask(
            final AsyncTokenDownloader tokenDownloader) {
        mCurrentDownloader = tokenDownloader;
    }

    /**
     * Gets the access token.
     *
     * @param context
     *            the context
     * @return the access token
     */
    public static String getAccessToken(final Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(
                ONLINESEARCH, Context.MODE_PRIVATE);
        String accessToken = sharedPrefs.getString(ACCESS_TOKEN, null);
        return accessToken;
    }

    /**
     * Saves the given token along with the parameters in the result in the
     * settings.
     *
     * @param context
     *            the context
     * @param result
     *            the result
     * @param email
     *            the email address of the user who's token was received
     */
    public static void saveToken(final Context context, final String result,
            String email) {
        try {
            JSONObject json = new JSONObject(result);
            String access_token = json.getString(ACCESS_TOKEN);
            long expires = json.getLong(SHAREDPREFS_EXPIRES_IN);
            String refresh_token = json.getString(REFRESH_TOKEN);

            SharedPreferences sharedPrefs = context.getSharedPreferences(
                    ONLINESEARCH, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPrefs.edit();
            edit.putString(ACCESS_TOKEN, access_token);
            edit.putLong(SHAREDPREFS_EXPIRES, expires);
            sLogger.d("Expires %d", expires);
            long currentTime = System.currentTimeMillis();
            long next_refresh = currentTime + MS_TO_SECONDS * expires / 2;
            edit.putLong(SHAREDPREFS_NEXT_REFRESH, next_refresh);
            sLogger.d("Next refresh %d", next_refresh);
            sLogger.d("Next refresh %s", new Date(next_refresh).toString());
            edit.putString(REFRESH_TOKEN, refresh_token);
            sLogger.d("Refresh Token saved");

            edit.putString(SHAREDPREFS_EMAIL, email);
            edit.apply();
        } catch (NumberFormatException e) {
            sLogger.e(e, e.getMessage());
        } catch (JSONException e) {
            sLogger.e(e, e.getMessage());
        }
    }

    /**
     * Check if there is an error in the response.
     *
     * @param result
     *            the result to be checked for error
     * @return true, if errors have been found
     */
    public static boolean hasError(final String result) {
        boolean hasError = true;
        try {
            JSONObject json = new JSONObject(result);
            hasError = json.has("error");
        } catch (JSONException e) {
            sLogger.d(e, e.getMessage());
        }
        return hasError;
    }

    /**
     * Cancels the ongoing download.
     */
    public static void cancelDownload() {
        if (mCurrentDownloader != null) {
            mCurrentDownloader.cancel(true);
        }
    }

    /**
     * Gets the access token. The token is refreshed first once its refresh
     * time has been reached.
     *
     * @return the token
     */
    public static String getAccessToken() {
        String accessToken = null;
        if (getContext() != null) {
            SharedPreferences sharedPrefs = getContext()
                    .getSharedPreferences(ONLINESEARCH, Context.MODE_PRIVATE);
            long next_refresh = sharedPrefs.getLong(SHAREDPREFS_NEXT_REFRESH,
                    -1);

            String base64Authorization = sharedPrefs.getString(
                    SHAREDPREFS_BASE64_AUTHORIZATION, null);

            if (next_refresh > 0) {
                long currentTimeMillis = System.currentTimeMillis();
                if ((currentTimeMillis >= next_refresh)
                        && !TextUtils.isEmpty(base64Authorization)) {
                    sLogger.d("Token has to be refreshed ...");
                    refreshToken(base64Authorization);
                }
            }
            accessToken = getAccessToken(getContext());
        }
        return accessToken;
    }

    public static String refreshToken(final String base64Authorization) {
        String result = null;
        if (getContext() != null) {
            result = refreshToken(getContext(), base64Authorization);
        }
        return result;
    }

    /**
     * Refreshes the token from the server. It will be saved in the user
     * settings.
     *
     * @param context
     * @param base64Authorization
     *            the base64 authorization to generate the token
     * @return the new token that will be used for further request to the server
     */
    public static String refreshToken(final Context context,
            final String base64Authorization) {
        String token = "";

        String url = TokenConstants.getServerUrl() + "/nlp/oauth/token";

        SharedPreferences sharedPrefs = context.getSharedPreferences(
                ONLINESEARCH, Context.MODE_PRIVATE);
        String currentRefreshToken = sharedPrefs.getString(REFRESH_TOKEN, "");
        final AsyncTokenRefresher tokenDownloader = new AsyncTokenRefresher();
        tokenDownloader.setRefreshToken(currentRefreshToken);
        try {
            String result = tokenDownloader.execute(url, base64Authorization)
                    .get();
            if (result == null) {
                return token;
            }
            try {
                JSONObject json = new JSONObject(result);
                String access_token = json.getString(ACCESS_TOKEN);
                long expires = json.getLong(SHAREDPREFS_EXPIRES_IN);
                String refresh_token = json.getString(REFRESH_TOKEN);

                SharedPreferences.Editor edit = sharedPrefs.edit();
                edit.putString(ACCESS_TOKEN, access_token);
                edit.putLong(SHAREDPREFS_EXPIRES, expires);
                sLogger.d("Expires %d", expires);
                long currentTime = System.currentTimeMillis();
                long next_refresh = currentTime + MS_TO_SECONDS * expires / 2;
                edit.putLong(SHAREDPREFS_NEXT_REFRESH, next_refresh);
                sLogger.d("Next refresh %d", next_refresh);
                sLogger.d("Next refresh %s", new Date(next_refresh).toString());
                edit.putString(REFRESH_TOKEN, refresh_token);
                sLogger.d("Refresh Token saved");
                edit.apply();
                token = access_token;
            } catch (NumberFormatException e) {
                sLogger.e(e, e.getMessage());
            } catch (JSONException e) {
                sLogger.e(e, e.getMessage());
            }
        } catch (InterruptedException e) {
            sLogger.d(e, e.getMessage());
        } catch (ExecutionException e) {
            sLogger.d(e, e.getMessage());
        }
        return token;
    }

    public static void setAndroidContext(Context context) {
        mContext = context;
    }

    private static Context getContext() {
        return mContext;
    }

}
