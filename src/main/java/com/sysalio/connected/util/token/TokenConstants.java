/*
 * Holds the token endpoint settings: the server bases chosen by build mode, the token path, and
 * the client credentials encoded for a Basic Authorization header.
 */
package com.sysalio.connected.util.token;

import android.util.Base64;

import com.sysalio.connected.Connected;

import java.io.UnsupportedEncodingException;

public class TokenConstants {

  public static final String HERE_TOKEN_PATH = "/nlp/oauth/token";

  public static final String HERE_INTEGRATION_SERVER = "https://int-tokens.example";

  public static final String HERE_PRODUCTION_SERVER = "https://tokens.example";

  public static final String ID_CE_CA_MINI_ONLINESEARCH_CLIENT_ID = "YOUR_CLIENT_ID"; // Application Id

  public static final String ID_CE_CA_MINI_ONLINESEARCH_CLIENT_SECRET = "YOUR_CLIENT_SECRET"; // Application Code

  /**
   * 
   * @return ServerUrl
   */
  public static String getServerUrl() {
    // Connected.isDebug selects the integration server; otherwise the production server is used.
    if (Connected.isDebug()) {
      return HERE_INTEGRATION_SERVER;
    } else {
      return HERE_PRODUCTION_SERVER;
    }
  }

  /**
   * 
   * @return BASE64
   */
  public static String getBase64Authorization() {
    String clientIdAndClientSecret = ID_CE_CA_MINI_ONLINESEARCH_CLIENT_ID + ":" + ID_CE_CA_MINI_ONLINESEARCH_CLIENT_SECRET;
    String base64 = null;
    try {
      // Base64-encodes the UTF-8 bytes of id:secret with NO_WRAP so the header value has no line
      // break; callers add the Basic prefix themselves, and null is returned if UTF-8 is
      // unsupported.
      base64 = Base64.encodeToString(clientIdAndClientSecret.getBytes("UTF-8"), Base64.NO_WRAP);
    } catch (UnsupportedEncodingException e) {
    }
    return base64;
  }

}
