/*
 * Stand-in for Fabric's Kit: the base type of what Fabric.with is given (Crashlytics,
 * CrashlyticsCore, Answers). It does nothing of its own.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
