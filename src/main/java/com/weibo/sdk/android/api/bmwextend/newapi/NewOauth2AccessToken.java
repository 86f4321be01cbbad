package com.weibo.sdk.android.api.bmwextend.newapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * OAuth2 Access Token。
 */
public class NewOauth2AccessToken extends Oauth2AccessToken {
}
