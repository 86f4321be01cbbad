/*
 * Turns Kaixin JSON objects into StatusEntity and KaixinComment models, copying only keys that are
 * present so absent keys leave the model defaults. A post or comment with a non-empty fuid gets
 * its author from the global user list in KaixinManager.INSTANCE. A known uid reuses the stored
 * user; an unknown one is created with the default profile image and added to the list, so later
 * parses of the same uid share that object.
 */
package com.sysalio.connected.kaixin.util;

import android.util.Log;

import com.sysalio.connected.kaixin.connectivity.KaixinManager;
import com.sysalio.connected.kaixin.model.KaixinComment;
import com.sysalio.connected.kaixin.model.KaixinUser;
import com.sysalio.connected.kaixin.model.StatusEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class KaixinDataParser {
	/**
	 * Keeps ctime both as the raw string and as a Date from StringUtil.parseDate; a ctime that is
	 * neither a date text nor whole seconds leaves the Date null.
	 */
	public static StatusEntity parseStatus(JSONObject feedPostJsonObject)
			throws JSONException {

		StatusEntity post = new StatusEntity();
		if (feedPostJsonObject.has("intro")) {
			post.setText(feedPostJsonObject.getString("intro"));
		}

		if (feedPostJsonObject.has("ctime")) {
			feedPostJsonObject.getString("ctime");
			post.setCtime(feedPostJsonObject.getString("ctime"));
			post.setCreatedDate(StringUtil.parseDate(feedPostJsonObject
					.getString("ctime")));
		}

		if (feedPostJsonObject.has("id")) {
			post.setId(feedPostJsonObject.getString("id"));
		}

		if (feedPostJsonObject.has("ntype")) {
			post.setType(feedPostJsonObject.getString("ntype"));
			Log.i("moon", "ntype = " + feedPostJsonObject.getString("ntype"));
		}

		String fname = "";
		if (feedPostJsonObject.has("fname")) {
			fname = feedPostJsonObject.getString("fname");
		}

		String flogo = "";
		if (feedPostJsonObject.has("flogo")) {
			flogo = feedPostJsonObject.getString("flogo");
		}

		String fuid = "";
		if (feedPostJsonObject.has("fuid")) {
			fuid = feedPostJsonObject.getString("fuid");
		}

		// A missing or empty fuid leaves the post with no user. Looking up before adding keeps a
		// second entry for the same uid out of the list.
		if (fuid.length() > 0) {
			KaixinUser fromUser = new KaixinUser(fuid, fname, flogo);
			KaixinUser existedUser = KaixinManager.INSTANCE.getGlobalUserList()
					.getUserById(fromUser.getUid());

			// A first-seen user starts with the shared default picture and is flagged as using it.
			if (null == existedUser) {
				fromUser.setProfileImageBinary(KaixinManager.INSTANCE
						.getDefaultProfile());
				fromUser.setDefaultProfileImage(true);
				KaixinManager.INSTANCE.getGlobalUserList().addUserToList(
						fromUser);
				post.setUser(fromUser);
			} else {
				post.setUser(existedUser);
			}
		}

		return post;
	}

	/**
	 * Reads a personal status record, which uses content and rid in place of intro and id and
	 * carries no author fields.
	 */
	public static StatusEntity personalStateparse(JSONObject feedPostJsonObject)
			throws JSONException {

		StatusEntity post = new StatusEntity();
		if (feedPostJsonObject.has("content")) {
			post.setText(feedPostJsonObject.getString("content"));
		}

		if (feedPostJsonObject.has("ctime")) {
			try {
				// The raw value is stored first, so if conversion throws, ctime keeps the raw text
				// and the created date stays unset.
				post.setCtime(feedPostJsonObject.getString("ctime"));
				// convert milliseconds to seconds
				String time = "" + (StringUtil.string2Timestamp(feedPostJsonObject.getString("ctime")) / 1000);
				// A yyyy-MM-dd HH:mm:ss value becomes epoch seconds, e.g. 1,700,000,000,000 ms
				// gives "1700000000", the same seconds form parseDate accepts.
				post.setCtime(time);
				post.setCreatedDate(StringUtil.parseDate(time));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (feedPostJsonObject.has("rid")) {
			post.setId(feedPostJsonObject.getString("rid"));
		}

		return post;
	}

	/**
	 * Unlike posts, a comment keeps ctime only as the parsed Date, which is null when neither
	 * format matches.
	 */
	public static KaixinComment parseComment(JSONObject jsonComment)
			throws JSONException {

		KaixinComment comment = new KaixinComment();
		if (jsonComment.has("abscont")) {
			comment.setText(jsonComment.getString("abscont"));
		}

		if (jsonComment.has("ctime")) {
			comment.setCtime(StringUtil.parseDate(jsonComment.getString("ctime")));
		}

		if (jsonComment.has("id")) {
			comment.setId(jsonComment.getString("id"));
		}

		String fname = "";
		if (jsonComment.has("fname")) {
			fname = jsonComment.getString("fname");
		}

		String flogo = "";
		if (jsonComment.has("flogo")) {
			flogo = jsonComment.getString("flogo");
		}

		String fuid = "";
		if (jsonComment.has("fuid")) {
			fuid = jsonComment.getString("fuid");
		}

		// Same lookup-or-register step as in parseStatus.
		if (fuid.length() > 0) {
			KaixinUser fromUser = new KaixinUser(fuid, fname, flogo);
			KaixinUser existedUser = KaixinManager.INSTANCE.getGlobalUserList()
					.getUserById(fromUser.getUid());

			if (null == existedUser) {
				fromUser.setProfileImageBinary(KaixinManager.INSTANCE
						.getDefaultProfile());
				fromUser.setDefaultProfileImage(true);
				KaixinManager.INSTANCE.getGlobalUserList().addUserToList(
						fromUser);
				comment.setUser(fromUser);
			} else {
				comment.setUser(existedUser);
			}
		}

		return comment;
	}
}
