package com.velvadex.backend;

/**
 * Answers one ATAPICode. Returns the reply's data (what the app's model for that call parses,
 * built with fastjson JSONObject/JSONArray or beans); throws ApiException for success=false.
 */
public interface Handler {

    Object handle(ApiCall call) throws ApiException;
}
