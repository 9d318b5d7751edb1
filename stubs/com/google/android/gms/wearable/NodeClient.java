/*
 * Stand-in for Google Play services' Wearable API (com.google.android.gms.wearable): only what the
 * app calls. The real library needs Google Play services and a paired watch; here
 * standin.StandInWatch plays the watch.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

import standin.StandInWatch;

public class NodeClient {

    /**
     * The stand-in watch while it is connected, else an empty list.
     */
    public Task<List<Node>> getConnectedNodes() {
        StandInWatch watch = StandInWatch.get();
        return Tasks.forResult(watch.isConnected() ? Collections.<Node>singletonList(watch) : Collections.<Node>emptyList());
    }
}
