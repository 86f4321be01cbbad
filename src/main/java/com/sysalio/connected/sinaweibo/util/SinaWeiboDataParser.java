/*
 * Turns Sina Weibo JSON responses into model objects (single users, nearby-user lists, post lists
 * and single statuses) and downloads a user's profile image. parsePosts calls parseStatus for each
 * entry, and both parseStatus and parseNearbyUsers call parseUser and then look the result up by
 * id in the global user list held by SinaWeiboManager.INSTANCE, so a user who has been seen before
 * is reused instead of duplicated. Newly seen users get the default profile image and are flagged
 * as using it; a later loadProfilePicture call can replace that image. JSON errors are logged and
 * the partly filled result is returned, except in parseStatus, which throws them to its caller.
 */
package com.sysalio.connected.sinaweibo.util;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.sinaweibo.Constants;
import com.sysalio.connected.sinaweibo.connectivity.SinaWeiboManager;
import com.sysalio.connected.sinaweibo.model.SinaWeiboPostList;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUser;
import com.sysalio.connected.sinaweibo.model.SinaWeiboUserList;
import com.sysalio.connected.sinaweibo.model.StatusEntity;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SinaWeiboDataParser {

    /**
     * Shared by every method here; each catch block logs only the exception's text.
     */
    private static final Logger sLogger =
            Logger.getLogger("connected.SinaWeibo");

    /**
     * parse user info from Sina weibo server returned JSONObjects
     *
     * @param jsonObject
     *            : JSONObject
     * @return : SinaWeiboUser
     */
    public static SinaWeiboUser parseUser(JSONObject jsonObject) {
        SinaWeiboUser user = new SinaWeiboUser();

        // Each field is set only when its key is present, so a missing key leaves the model's
        // default. A value of the wrong type throws, which skips all later fields, and the user is
        // returned holding only the fields set before the failure.
        try {
            if (jsonObject.has("name")) {
                user.setmName(jsonObject.getString("name"));
            }

            if (jsonObject.has("profile_image_url")) {
                String newProflieImgUrl = jsonObject.getString("profile_image_url");
                // The same URL is stored as both the large and the small image URL.
                user.setmProfileImageUrl(newProflieImgUrl);
                user.setmProfileSmallImageUrl(newProflieImgUrl);
            }

            if (jsonObject.has("statuses_count")) {
                user.setmStatusesCount(jsonObject.getInt("statuses_count"));
            }

            // The user's latest status supplies the date and text. StringUtil.parseDate returns
            // null when the value is neither the long date format nor epoch seconds.
            if (jsonObject.has("status")) {
                JSONObject statusObj = jsonObject.getJSONObject("status");
                if (statusObj.has("created_at")) {
                    user.setmCreateAt(StringUtil.parseDate(statusObj
                            .getString("created_at")));
                }

                if (statusObj.has("text")) {
                    String strText = statusObj.getString("text");
                    user.setmText(StringUtil.filterHTMLTags(strText));
                }
            }

            if (jsonObject.has("distance")) {
                user.setmDistance(jsonObject.getDouble("distance"));
            }

            if (jsonObject.has("id")) {
                // This id is the key that parseNearbyUsers and parseStatus use to find the user in
                // the global list.
                user.setmId(jsonObject.getString("id"));
            }

            if (jsonObject.has("screen_name")) {
                user.setmScreenName(jsonObject.getString("screen_name"));
            }

            if (jsonObject.has("gender")) {
                user.setmGender(jsonObject.getString("gender"));
            }

            if (jsonObject.has("location")) {
                user.setmLocation(jsonObject.getString("location"));
            }

            if (jsonObject.has("last_at")) {
                user.setmLastAt(jsonObject.getString("last_at"));
            }

            if (jsonObject.has("following")) {
                user.setmFollowing(jsonObject.getBoolean("following"));
            }
        } catch (JSONException e) {
        	sLogger.e(e.toString());
        }

        return user;
    }

    /**
     * parse Nearby Users info from Sina weibo server returned JSONObjects
     *
     * @param jsonObject
     *            : JSONObject
     * @return : SinaWeiboUserList
     */
    public static SinaWeiboUserList parseNearbyUsers(JSONObject jsonObject) {
        SinaWeiboUserList users = new SinaWeiboUserList();
        try {
            // A missing "users" array gives an empty list. If one entry fails, the users parsed
            // before it stay in the list and the later ones are dropped.
            JSONArray usersArray = jsonObject.getJSONArray("users");
            for (int i = 0; i < usersArray.length(); i++) {
                JSONObject usr = usersArray.getJSONObject(i);
                SinaWeiboUser sinaUser = parseUser(usr);
                SinaWeiboUser existedUser = SinaWeiboManager.INSTANCE.getGlobalUserList()
                        .getUserById(sinaUser.getmId());

                // A new user is added to the global list and to the returned list as the same
                // object, so a later image update shows through both lists.
                if (existedUser == null) {
                    sinaUser.setmProfileImage(SinaWeiboManager.INSTANCE.getDefaultProfile());
                    sinaUser.setDefaultProfileImg(true);
                    SinaWeiboManager.INSTANCE.getGlobalUserList().addUserToList(sinaUser);
                    users.addUserToList(sinaUser);
                } else {
                    // update the basic info of the user
                    existedUser.setmLastAt(sinaUser.getmLastAt());
                    // Only last_at, gender and distance are refreshed; every other field of the
                    // stored user keeps its earlier value.
                    existedUser.setmGender(sinaUser.getmGender());
                    existedUser.setmDistance(sinaUser.getmDistance());

                    users.addUserToList(existedUser);
                }
            }
        } catch (JSONException e) {
        	sLogger.e(e.toString());
        }

        return users;
    }

    /**
     * parse posts from Sina weibo server returned JSONObjects
     *
     * @param jsonObject
     *            : JSONObject
     * @return : SinaWeiboPostList
     */
    public static SinaWeiboPostList parsePosts(JSONObject jsonObject) {
        SinaWeiboPostList posts = new SinaWeiboPostList();
        try {
            // Exceptions thrown by parseStatus are caught here, so one bad status ends the loop
            // and only the statuses before it are returned.
            JSONArray statuses = jsonObject.getJSONArray("statuses");
            for (int i = 0; i < statuses.length(); i++) {
                JSONObject status = statuses.getJSONObject(i);
                StatusEntity post = parseStatus(status);
                posts.addStatusEntityToList(post);
            }
        } catch (JSONException e) {
        	sLogger.e(e.toString());
        }
        return posts;
    }

    /**
     * parse Post info from Sina weibo server returned JSONObjects
     *
     * @param statusJson
     *            : JSONObject
     * @return : StatusEntity
     */
    public static StatusEntity parseStatus(JSONObject statusJson)
            throws JSONException {
        // created_at is read without a has() check, so a status without it throws JSONException.
        StatusEntity statusEntity = new StatusEntity();

        if (statusJson.has("text")) {
            String strText = statusJson.getString("text");
            statusEntity.setText(StringUtil.filterHTMLTags(strText));
        }

        // keep the retweeted content
        if (statusJson.has("retweeted_status")) {
            // The recursive call parses the retweet in full, including its author, who is also
            // registered in the global user list.
            JSONObject retweetedStatusJson = statusJson.getJSONObject("retweeted_status");
            StatusEntity retweetedStatus = parseStatus(retweetedStatusJson);
            if (retweetedStatus != null) {
                statusEntity.setRetweetedStatus(retweetedStatus);

                String strText = retweetedStatus.getText();
                // The outer status's own text is overwritten by the retweeted text, so a retweet
                // shows the retweeted content.
                statusEntity.setText(StringUtil.filterHTMLTags(strText));
            }
        }

        statusEntity.setCreatedDate(StringUtil.parseDate(statusJson.getString("created_at")));

        if (statusJson.has("favorited")) {
            statusEntity.setFavorited(statusJson.getBoolean("favorited"));
        }

        // The status's own medium image wins. If it has none, the retweeted status's image is used
        // if there is one.
        if (statusJson.has("bmiddle_pic")) {
            statusEntity.setStatusImageUrl(statusJson.getString("bmiddle_pic"));
        } else {
	        if (statusJson.has("retweeted_status")) {
	        	// Keep original image url
	            JSONObject retweetedStatusJson = statusJson.getJSONObject("retweeted_status");
	            if (retweetedStatusJson.has("bmiddle_pic")) {
	                statusEntity.setStatusImageUrl(retweetedStatusJson.getString("bmiddle_pic"));
	            }
	        }
        }

        if (statusJson.has("id")) {
            statusEntity.setId(statusJson.getLong("id"));
        }

        JSONObject userJson = null;
        if (statusJson.has("user")) {
            userJson = new JSONObject(statusJson.getString("user"));
        }

        // Unlike parseNearbyUsers, an existing user is reused here without refreshing any of their
        // fields.
        if (userJson != null) {
            SinaWeiboUser user = parseUser(userJson);
            SinaWeiboUser existedUser = SinaWeiboManager.INSTANCE.getGlobalUserList()
                    .getUserById(user.getmId());
            if (existedUser == null) {
                user.setmProfileImage(SinaWeiboManager.INSTANCE.getDefaultProfile());
                user.setDefaultProfileImg(true);
                SinaWeiboManager.INSTANCE.getGlobalUserList().addUserToList(user);
                statusEntity.setUser(user);
            } else {
                statusEntity.setUser(existedUser);
            }
        } else {
            // When there is no author, a placeholder user with the default image is attached. It
            // is not added to the global list.
            SinaWeiboUser emptyUser = new SinaWeiboUser();
            emptyUser.setmProfileImage(SinaWeiboManager.INSTANCE.getDefaultProfile());
            emptyUser.setDefaultProfileImg(true);
            statusEntity.setUser(emptyUser);
        }
        return statusEntity;
    }

    /**
     * load the user profile picture from URL
     *
     * @param user
     *            :SinaWeiboUser
     */
    public static void loadProfilePicture(SinaWeiboUser user) {
        // Nothing happens for a null user, when the user's update flag is false, or when the URL
        // is null or empty.
        if (user != null) {
            try {
                String strProfileImgUrl = user.getmProfileImageUrl();
                if (user.ismNeedUpdateProfileImg()) {
                    if (strProfileImgUrl != null && strProfileImgUrl.length() > 0) {
                        // A malformed URL is caught by the outer catch and only logged.
                        URL profileImgUrl = new URL(strProfileImgUrl);
                        InputStream profileImgStream = null;
                        try {
                            // This is a blocking network read. On IOException the user keeps the
                            // image they had before, such as the default one.
                            profileImgStream = profileImgUrl.openConnection().getInputStream();
                            user.setmProfileImage(ImageUtil.resizeToByteArray(
                                    profileImgStream, Constants.PROFILE_IMAGE_WIDTH_IN_OVERVIEW, Constants.PROFILE_IMAGE_HEIGHT_IN_OVERVIEW));

                        } catch (IOException e) {
                        	sLogger.e(e.toString());
                        } finally {
                            // The stream is closed even when reading or resizing fails; an error
                            // on close is only logged.
                            if (profileImgStream != null) {
                                try {
                                    profileImgStream.close();
                                } catch (IOException e) {
                                    sLogger.e(e.toString());
                                }
                            }
                        }
                    }
                }
            } catch (MalformedURLException e) {
            	sLogger.e(e.toString());
            }
        }
    }
}
