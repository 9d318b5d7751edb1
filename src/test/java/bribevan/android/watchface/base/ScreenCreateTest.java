/*
 * Checks what creating the config screen does: the app start counter, the notification channel and
 * the analytics hits sent to the local server. The counter test starts the screen twice, then
 * builds a second App by hand and checks that it becomes App.getInstance and reads the same count.
 * hasHit scans mServer.hits for the expected prefix and part.
 */
package bribevan.android.watchface.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import bribevan.android.watchface.base.activity.ConfigActivity;
import bribevan.android.watchface.shared.Const;

/**
 * Job 2: what BaseActivity does for every screen it creates and resumes.
 */
public class ScreenCreateTest extends AppTestBase {

    @Test
    public void eachCreationCountsAndMakesTheChannel() {
        ConfigActivity activity = startConfig();
        startConfig();
        assertEquals(2, App.getInstance().getAppStartCounter());

        // A new App instance (the next process) reads the same count back.
        App next = new App();
        // attachBaseContext is protected, so reflection reaches it; the running app's base context
        // lets the new instance read the same stored count.
        ReflectionHelpers.callInstanceMethod(next, "attachBaseContext",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        next.onCreate();
        assertSame(next, App.getInstance());
        assertEquals(2, next.getAppStartCounter());

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(Const.NOTIFICATION_CHANNEL_ID);
        assertEquals(activity.getString(R.string.notification_channel), channel.getName().toString());
    }

    @Test
    public void pageViewAndClickReachTheCollectServer() throws Exception {
        ConfigActivity activity = startConfig();
        // Hits are sent in the background, so both checks poll with await.
        assertTrue("page view", await(() -> hasHit("t=pageview&dp=ConfigActivity")));
        click(activity.findViewById(R.id.rateAppBtn));
        assertTrue("click event", await(() -> hasHit("t=event&ec=CLICKED_ON&ea=rateAppBtn")));
    }

    private boolean hasHit(String part) {
        for (String hit : mServer.hits()) {
            // Each hit must begin with the version and tracking id fields; the part may appear
            // anywhere after them.
            if (hit.startsWith("v=1&tid=UA-00000000-0&") && hit.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
