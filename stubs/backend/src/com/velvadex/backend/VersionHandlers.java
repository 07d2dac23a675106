package com.velvadex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Version check (VERSION_UPDATE 70100019), from data/versions.json.
 */
public final class VersionHandlers {

    public static final String VERSION_UPDATE = "70100019";
    /** versionFlag of the Android app (R.string.version_flag_android); matched ignoring case. */
    public static final String ANDROID = "android";

    private VersionHandlers() {
    }

    public static void register(HandlerRegistry registry) {
        registry.register(VERSION_UPDATE, VersionHandlers::versionUpdate);
    }

    /**
     * ATVersionCheckRequest {versionFlag, versionNo} -> List&lt;ATVersionCheckResponse&gt; holding the
     * platform's newest version, isDownload = 1 when it is newer than the one sent. The app's
     * versionNo may come as a number (compared with versionNo) or as a name like "1.2.0"
     * (compared with versionName).
     */
    static Object versionUpdate(ApiCall call) throws ApiException {
        String flag = call.str("versionFlag");
        if (flag == null || flag.isEmpty()) {
            flag = call.frontEndType() == 1 ? "ios" : ANDROID;
        }
        JSONObject newest = null;
        for (JSONObject v : BackendServer.data().versions()) {
            if (flag.equalsIgnoreCase(v.getString("versionFlag"))
                    && (newest == null || v.getIntValue("versionNo") >= newest.getIntValue("versionNo"))) {
                newest = v;
            }
        }
        if (newest == null) {
            throw new ApiException("no version for platform " + flag);
        }
        JSONObject version = new JSONObject(true);
        version.put("versionNo", newest.getIntValue("versionNo"));
        version.put("versionName", newest.getString("versionName"));
        version.put("versionUrl", call.url(newest.getString("versionUrl")));
        version.put("versionMD5", newest.getString("versionMD5"));
        version.put("versionSize", newest.getIntValue("versionSize"));
        version.put("downloadType", newest.getIntValue("downloadType"));
        version.put("isDownload", isNewer(newest, call.request().get("versionNo")) ? 1 : 0);
        version.put("versionContent", newest.getJSONArray("versionContent"));
        JSONArray data = new JSONArray();
        data.add(version);
        return data;
    }

    private static boolean isNewer(JSONObject newest, Object sent) {
        if (sent instanceof Number) {
            return newest.getLongValue("versionNo") > ((Number) sent).longValue();
        }
        String text = sent == null ? "" : sent.toString().trim();
        if (text.matches("\\d+")) {
            return newest.getLongValue("versionNo") > Long.parseLong(text);
        }
        return compareNames(newest.getString("versionName"), text) > 0;
    }

    /** Compares dotted version names part by part ("1.10.0" > "1.9.2"); non-digits count as 0. */
    static int compareNames(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = Long.compare(part(pa, i), part(pb, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
