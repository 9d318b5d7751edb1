package bribevan.android.watchface.shared.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import bribevan.android.watchface.shared.Const;

/**
 * Small helpers shared by the app's screens.
 */
public final class Util {

    private Util() {
    }

    /**
     * Creates the app's notification channel (Const.NOTIFICATION_CHANNEL_ID) with the given
     * name. Channels exist from API 26; below that nothing is needed.
     */
    public static void createNotificationChannel(Context context, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel channel = new NotificationChannel(Const.NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
        }
    }
}
