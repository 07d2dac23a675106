package com.velvadex.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Finds the stubs folder (system property velvadex.stubs, else the first stubs/keys.properties
 * found walking up from the working directory) and reads its keys.properties.
 */
public final class Stubs {

    private static File dir;
    private static Properties keys;

    private Stubs() {
    }

    public static synchronized File dir() {
        if (dir == null) {
            String property = System.getProperty("velvadex.stubs");
            if (property != null && !property.isEmpty()) {
                dir = new File(property).getAbsoluteFile();
            } else {
                for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
                    if (new File(d, "stubs/keys.properties").isFile()) {
                        dir = new File(d, "stubs");
                        break;
                    }
                }
            }
            if (dir == null || !new File(dir, "keys.properties").isFile()) {
                throw new IllegalStateException("stubs folder not found (set -Dvelvadex.stubs=<path to stubs>)");
            }
        }
        return dir;
    }

    public static synchronized Properties keys() {
        if (keys == null) {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(new File(dir(), "keys.properties"))) {
                p.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read keys.properties", e);
            }
            keys = p;
        }
        return keys;
    }

    public static String key(String name) {
        String value = keys().getProperty(name);
        if (value == null) {
            throw new IllegalStateException("keys.properties lacks " + name);
        }
        return value.trim();
    }

    /** The loopback port that R.string.host_url names. */
    public static int port() {
        return Integer.parseInt(key("backend.port"));
    }
}
