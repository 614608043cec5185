/*
 * Reads three fields from a JSON object. Only screen_name is required; the other two fall back to
 * defaults.
 */
package com.zenbelia.petonline.social.weibo.model;

import org.json.JSONObject;

/**
 * A Weibo user as Weibo's users/show answer describes it.
 */
public class WeiboUser {

	public String screenName;
	public String gender;
	public String avatarUrl;

	/** Null when the text is not a user. */
	public static WeiboUser parse(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			WeiboUser user = new WeiboUser();
			// getString throws when screen_name is missing or the text is not JSON, and the catch
			// turns that into null.
			user.screenName = obj.getString("screen_name");
			user.gender = obj.optString("gender", "n");
			// Prefers avatar_large, then profile_image_url, and gives an empty string when both
			// are absent.
			user.avatarUrl = obj.optString("avatar_large", obj.optString("profile_image_url"));
			return user;
		} catch (Exception e) {
			return null;
		}
	}
}
