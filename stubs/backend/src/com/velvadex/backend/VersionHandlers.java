package com.velvadex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Version check (VERSION_UPDATE 70100019), from data/versions.json; the packages it names are
 * served from data/download (GET /download/&lt;name&gt;).
 */
public final class VersionHandlers {

    public static final String VERSION_UPDATE = "70100019";
    /** versionFlag of the Android app (R.string.version_flag_android); matched ignoring case. */
    public static final String ANDROID = "android";
    /** Where the packages that versionUrl names are served: data/download/&lt;name&gt;. */
    public static final String DOWNLOADS = "/download/";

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
        version.put("versionMD5", md5(packageFile(newest.getString("versionUrl"))));
        version.put("versionSize", newest.getIntValue("versionSize"));
        version.put("downloadType", newest.getIntValue("downloadType"));
        version.put("isDownload", isNewer(newest, call.request().get("versionNo")) ? 1 : 0);
        version.put("versionContent", newest.getJSONArray("versionContent"));
        JSONArray data = new JSONArray();
        data.add(version);
        return data;
    }

    /** The file of data/download that a versionUrl (/download/&lt;name&gt;) names, or null. */
    private static File packageFile(String versionUrl) {
        String name = versionUrl == null || !versionUrl.startsWith(DOWNLOADS) ? "" : versionUrl.substring(DOWNLOADS.length());
        File file = new File(new File(BackendServer.data().dir(), "download"), name);
        return name.matches("[\\w.-]+") && file.isFile() ? file : null;
    }

    /** GET /download/&lt;name&gt;: that package of data/download, as it is. */
    static void download(HttpExchange exchange) throws IOException {
        try {
            File file = packageFile(exchange.getRequestURI().getPath());
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            BackendServer.send(exchange, "application/vnd.android.package-archive", Files.readAllBytes(file.toPath()));
        } finally {
            exchange.close();
        }
    }

    /** The package's MD5 in lower-case hex, as the app's Md5Utils writes it. */
    private static String md5(File file) throws ApiException {
        if (file == null) {
            throw new ApiException("no package for this version");
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new ApiException("cannot read the package: " + e);
        }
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
