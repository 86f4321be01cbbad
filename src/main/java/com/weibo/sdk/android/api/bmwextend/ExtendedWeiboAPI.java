/*
 * Adds Weibo open API calls on top of WeiboAPI, with the access token passed straight to its
 * constructor. Each method fills a WeiboParameters set and passes it, with a fixed endpoint and
 * GET, to the inherited request. The outcome goes to the caller's RequestListener, not to a return
 * value.
 */
package com.weibo.sdk.android.api.bmwextend;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.api.WeiboAPI;
import com.weibo.sdk.android.net.RequestListener;

/**
 * 扩展微博openapi，扩充了一些需要的 API
 */
public class ExtendedWeiboAPI extends WeiboAPI {

	/**
	 * nearbyUsers sends this by ordinal, so reordering the constants changes the value sent:
	 * SORT_BY_TIME is 0, SORT_BY_DISTANCE 1, SORT_BY_RELATIONSHIP 2.
	 */
	public enum SORT {
		SORT_BY_TIME, SORT_BY_DISTANCE, SORT_BY_RELATIONSHIP;
	}

	public ExtendedWeiboAPI(Oauth2AccessToken accesstoken) {
		super(accesstoken);
	}

	public void friendsGroups(RequestListener listener) {
		// No parameters are added here, so an empty set is passed to request.
		WeiboParameters params = new WeiboParameters();
		this.request("https://api.weibo.com/2/friendships/groups.json", params, "GET", listener);
	}

	public void friendsGroupTimeline(String list_id, int count,
			RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("list_id", list_id);
		params.add("count", count);
		this.request("https://api.weibo.com/2/friendships/groups/timeline.json", params, "GET", listener);
	}

	public void friendsGroupTimeline(String list_id, long since_id, int count,
			RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("list_id", list_id);
		// Same as the two-argument overload except that since_id is also sent.
		params.add("since_id", since_id);
		params.add("count", count);
		this.request("https://api.weibo.com/2/friendships/groups/timeline.json", params, "GET", listener);
	}

	public void hotPosts(RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		// The category is fixed, and callers cannot choose another.
		params.add("category", "9999");
		this.request("https://api.weibo.com/2/proxy/statuses/hot/category.json", params, "GET", listener);
	}

	public void nearbyUsers(String lat, String lon, int range, SORT sort,
			int count, boolean offset, RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("lat", lat);
		// The longitude goes out under the key "long", not "lon".
		params.add("long", lon);
		params.add("range", range);
		// sort must not be null, because ordinal() would then throw before any request is made.
		params.add("sort", sort.ordinal());
		params.add("count", count);
		// The boolean is sent as an integer: true becomes 1 and false becomes 0.
		if (offset) {
			params.add("offset", 1);
		} else {
			params.add("offset", 0);
		}
		this.request("https://api.weibo.com/2/place/nearby_users/list.json", params, "GET", listener);
	}
}
