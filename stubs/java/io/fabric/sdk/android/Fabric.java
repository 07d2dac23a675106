/*
 * Stand-in for Fabric's Fabric: with() keeps the kits it is given in memory, by their class, and
 * sends nothing anywhere. As in Fabric, the first call sets it up and later calls change nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Fabric {

    private static volatile Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits = new HashMap<>();

    private Fabric(Kit[] given) {
        for (Kit kit : given) {
            addKit(kit);
        }
    }

    private void addKit(Kit kit) {
        if (!kits.containsKey(kit.getClass())) {
            kits.put(kit.getClass(), kit);
        }
        if (kit instanceof KitGroup) {
            for (Kit child : ((KitGroup) kit).getKits()) {
                addKit(child);
            }
        }
    }

    /**
     * The context is ignored here; Fabric uses it to set up each kit it is given.
     */
    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    singleton = new Fabric(kits);
                }
            }
        }
        return singleton;
    }

    /** The kit of that class given to with(), or null; throws, as Fabric does, before with(). */
    public static <T extends Kit> T getKit(Class<T> type) {
        if (singleton == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        }
        return type.cast(singleton.kits.get(type));
    }
}
