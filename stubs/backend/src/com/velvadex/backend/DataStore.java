package com.velvadex.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data set in stubs/backend/data: one JSON file per kind (banners.json, versions.json, ...).
 * Each read gives a fresh copy, so handlers may change what they get. Tests may add entries at
 * run time (setLatestVersion) or replace a file's list (replace); reset() drops them.
 */
public class DataStore {

    private final Map<String, String> files = new ConcurrentHashMap<>();
    private final List<JSONObject> addedVersions = new ArrayList<>();

    public File dir() {
        return new File(Stubs.dir(), "backend/data");
    }

    /** The JSON array of data/&lt;name&gt;.json. */
    public JSONArray list(String name) {
        return JSON.parseArray(text(name));
    }

    /** The JSON object of data/&lt;name&gt;.json. */
    public JSONObject object(String name) {
        return JSON.parseObject(text(name));
    }

    private String text(String name) {
        return files.computeIfAbsent(name, n -> {
            try {
                return new String(Files.readAllBytes(new File(dir(), n + ".json").toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read data file " + n + ".json", e);
            }
        });
    }

    /** Every version of versions.json, then those added at run time. */
    public synchronized List<JSONObject> versions() {
        List<JSONObject> versions = list("versions").toJavaList(JSONObject.class);
        for (JSONObject added : addedVersions) {
            versions.add((JSONObject) added.clone());
        }
        return versions;
    }

    /**
     * Test hook: makes a newest version for a platform (versionFlag) appear, a copy of that
     * platform's newest entry with the given number and name.
     */
    public synchronized void setLatestVersion(String versionFlag, int versionNo, String versionName) {
        JSONObject newest = null;
        for (JSONObject v : versions()) {
            if (versionFlag.equalsIgnoreCase(v.getString("versionFlag"))
                    && (newest == null || v.getIntValue("versionNo") >= newest.getIntValue("versionNo"))) {
                newest = v;
            }
        }
        JSONObject version = newest == null ? new JSONObject() : newest;
        version.put("versionFlag", versionFlag);
        version.put("versionNo", versionNo);
        version.put("versionName", versionName);
        addedVersions.add(version);
    }

    /** setLatestVersion for the Android app. */
    public void setLatestVersion(int versionNo, String versionName) {
        setLatestVersion(VersionHandlers.ANDROID, versionNo, versionName);
    }

    /** Test hook: data/&lt;name&gt;.json reads as the list given until reset(). */
    public void replace(String name, JSONArray list) {
        files.put(name, list.toJSONString());
    }

    /** Drops what tests added and rereads the files. */
    public synchronized void reset() {
        addedVersions.clear();
        files.clear();
    }
}
