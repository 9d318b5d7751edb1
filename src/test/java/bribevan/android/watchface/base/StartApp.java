/*
 * Runs the app from its launcher entry under Robolectric and saves a picture of each screen. start
 * brings up a LocalServer on a free port, stores its collect and location search URLs, resolves
 * the launcher activity, presses the intro's done button, starts the activity the intro asked for,
 * and stops the server in finally. The helper start brings each activity up, idles the main
 * looper, draws its decor view into a bitmap and writes it as a PNG.
 */
package bribevan.android.watchface.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import bribevan.android.watchface.shared.Const;
import standin.LocalServer;

/**
 * The host's part of a start (README: mvn -B test -Dtest=StartApp): Robolectric hosts the app.
 * It starts the manifest's launcher activity, presses Done on the intro, starts the activity the
 * intro asked for, and writes a PNG of each screen under target/screens/. The app's outside
 * servers point at the local stand-in server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port; baseUrl then reports where it listens.
        LocalServer server = LocalServer.start(0);
        // Both URLs are stored before any activity starts, so the first screen already uses this
        // server.
        Prefs.putString("KEY_ANALYTICS_COLLECT_URL", server.baseUrl() + "/collect");
        Prefs.putString(Const.KEY_LOCATION_SEARCH_URL, server.baseUrl() + "/searchJSON");
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
            // The first launcher match is used, and it is started with the launcher intent itself.
            Activity intro = start(Class.forName(found.get(0).activityInfo.name), launcher, "1-intro.png");
            intro.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
            // Robolectric records the intent Done starts rather than launching it, so it is read
            // back here and started by hand.
            Intent next = shadowOf(intro).getNextStartedActivity();
            start(Class.forName(next.getComponent().getClassName()), next, "2-config.png");
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private Activity start(Class<?> activityClass, Intent intent, String png) throws Exception {
        // The activity goes through its start-up lifecycle and is made visible so its views get
        // laid out with a real size.
        Activity activity = Robolectric.buildActivity((Class<Activity>) activityClass, intent).setup().visible().get();
        // Idling runs posted work, such as the ad's posted load, before the picture is taken.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the class's qualifiers give a 411 × 891
        // dp screen, at xxhdpi's 3 px per dp 1233 × 2673 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", png);
        // mkdirs creates target/screens when it is absent; its result is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + activity.getClass().getSimpleName() + " written to " + file.getAbsolutePath());
        return activity;
    }
}
