/*
 * Stand-in for Crashlytics' Answers kit (event analytics). It comes with the Crashlytics kit;
 * logCustom keeps each event in memory and sends nothing.
 */
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    private final List<CustomEvent> events = new ArrayList<>();

    public Answers() {
    }

    /** The instance given to Fabric.with (inside Crashlytics); throws, as Answers does, before it. */
    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    public void logCustom(CustomEvent event) {
        synchronized (events) {
            events.add(event);
        }
    }
}
