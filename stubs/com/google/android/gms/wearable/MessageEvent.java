/*
 * Stand-in for Google Play services' Wearable API (com.google.android.gms.wearable): only what the
 * app calls. The real library needs Google Play services and a paired watch; here
 * standin.StandInWatch plays the watch.
 */
package com.google.android.gms.wearable;

/**
 * A message that arrived from a watch.
 */
public interface MessageEvent {

    String getPath();

    byte[] getData();

    String getSourceNodeId();
}
