/*
 * Stand-in for Google Play services' Wearable API (com.google.android.gms.wearable): only what the
 * app calls. The real library needs Google Play services and a paired watch, and its calls never
 * complete without them; here standin.StandInWatch plays the watch.
 */
package com.google.android.gms.wearable;

/**
 * A watch the phone is paired with.
 */
public interface Node {

    String getId();

    String getDisplayName();
}
