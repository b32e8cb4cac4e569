package io.fabric.sdk.android;

/**
 * Stand-in for a crash reporting framework's kit, which Fabric.with takes.
 */
public abstract class Kit {
}
