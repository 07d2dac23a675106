/*
 * Stand-in for Fabric's KitGroup: a kit that brings other kits with it (Crashlytics brings its
 * core and Answers), so that Fabric.with registers those too.
 */
package io.fabric.sdk.android;

import java.util.Collection;

public interface KitGroup {

    Collection<? extends Kit> getKits();
}
