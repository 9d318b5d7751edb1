/*
 * Stand-in for Google Play services' Wearable API (com.google.android.gms.wearable): only what the
 * app calls. The real library needs Google Play services and a paired watch; here
 * standin.StandInWatch plays the watch and answers on the main thread.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import standin.StandInWatch;

public class MessageClient {

    public interface OnMessageReceivedListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    public Task<Void> addListener(OnMessageReceivedListener listener) {
        StandInWatch.get().addPhoneListener(listener);
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeListener(OnMessageReceivedListener listener) {
        return Tasks.forResult(StandInWatch.get().removePhoneListener(listener));
    }

    /**
     * Fails when no connected watch has that node id; the result is a request id.
     */
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        StandInWatch watch = StandInWatch.get();
        if (!watch.isConnected() || !watch.getId().equals(nodeId)) {
            return Tasks.forException(new IllegalStateException("Watch " + nodeId + " is not connected"));
        }
        return Tasks.forResult(watch.receive(path, data));
    }
}
