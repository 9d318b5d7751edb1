/*
 * Checks that premium unlocks only through a billing purchase, that the rate and more-apps buttons
 * open store links, and how the banner ad is sized and stepped aside. Most tests start the screen
 * through startConfigPastStartSnackbar, then assertPremium reads the enabled state of two premium
 * controls and one free control plus the ad's visibility. Purchases go straight to
 * ConfigActivity.onPurchasesUpdated with an OK result, so no billing connection is involved.
 */
package bribevan.android.watchface.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import bribevan.android.watchface.base.activity.ConfigActivity;
import bribevan.android.watchface.shared.Const;

/**
 * Jobs 13-15: premium decided by billing alone, the store links, and the banner ad.
 */
public class PremiumTest extends AppTestBase {

    /**
     * The start's billing-unavailable snackbar (checkOnSaleWatchFaceItem) is gone and the ad back.
     */
    private ConfigActivity startConfigPastStartSnackbar() {
        ConfigActivity activity = startConfig();
        // The snackbar's end is timed, so the looper's clock has to move forward; plain idling
        // would leave it showing and the ad hidden.
        advance(4000);
        return activity;
    }

    private static void advance(long ms) {
        // idleFor moves the paused main looper's clock ahead and runs every task that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * theme3Icon and qaSpinner1 follow the premium state, while theme1Icon stays enabled either
     * way.
     */
    private static void assertPremium(ConfigActivity activity, boolean unlocked, int adVisibility) {
        assertEquals(unlocked, activity.findViewById(R.id.theme3Icon).isEnabled());
        assertEquals(unlocked, activity.findViewById(R.id.qaSpinner1).isEnabled());
        assertTrue(activity.findViewById(R.id.theme1Icon).isEnabled());
        assertEquals(adVisibility, activity.findViewById(R.id.ad_view).getVisibility());
    }

    private static int bottomMarginPx(ConfigActivity activity) {
        return ((ViewGroup.MarginLayoutParams) activity.findViewById(R.id.scrollView).getLayoutParams()).bottomMargin;
    }

    /**
     * The banner fills the margin BaseAdActivity reserves (banner + 8 dp) on the default screen,
     * 470 dp high (50 dp banner), and on a tall one (90 dp banner).
     */
    @Test
    public void lockedOnStart_adFitsAndStepsAsideForTheUnavailableSnackbar() {
        ConfigActivity activity = null;
        // Each row is {qualifiers, expected banner dp}; an empty qualifier keeps the default
        // screen, and 891 dp high is above 720 dp, so that banner is 90 dp.
        for (String[] screen : new String[][]{{"", "50"}, {"w411dp-h891dp", "90"}}) {
            if (!screen[0].isEmpty()) {
                RuntimeEnvironment.setQualifiers(screen[0]);
            }
            activity = startConfigPastStartSnackbar();
            assertPremium(activity, false, View.VISIBLE);
            // densityDpi / 160 gives pixels per dp; for example at 420 dpi a 50 dp banner is
            // round(50 × 2.625) = 131 px and its margin round(58 × 2.625) = 152 px.
            float density = Resources.getSystem().getDisplayMetrics().densityDpi / 160f;
            int bannerDp = Integer.parseInt(screen[1]);
            assertEquals(Math.round(bannerDp * density), activity.findViewById(R.id.ad_view).getHeight());
            assertEquals(Math.round((bannerDp + 8) * density), bottomMarginPx(activity));
        }

        // Billing is unavailable, so unlock shows billing_unavailable and the ad turns INVISIBLE,
        // keeping its space, while the snackbar is up.
        click(activity.findViewById(R.id.unlockPremiumButton));
        assertEquals(activity.getString(R.string.billing_unavailable), snackbarText(activity));
        View ad = activity.findViewById(R.id.ad_view);
        assertEquals(View.INVISIBLE, ad.getVisibility());
        // After 3800 ms of looper time the snackbar is gone and the ad shows again.
        advance(3800);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertPremium(activity, false, View.VISIBLE);
    }

    @Test
    public void premiumPurchaseUnlocksAndTurnsAdsOff() throws Exception {
        ConfigActivity activity = startConfigPastStartSnackbar();
        // A purchase of Const.SKU_PREMIUM built from its JSON is handed to the listener with an OK
        // response, as after a buy.
        Purchase purchase = new Purchase("{\"productId\":\"" + Const.SKU_PREMIUM + "\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "sig");
        activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        idle();
        // GONE rather than INVISIBLE: with premium the ad takes no space at all.
        assertPremium(activity, true, View.GONE);
    }

    @Test
    public void storedUnlockFlagAloneDoesNotUnlock() {
        // A stored true under KEY_CONFIG_PREMIUM_UNLOCKED must leave everything locked; only a
        // purchase unlocks.
        Prefs.putBoolean("KEY_CONFIG_PREMIUM_UNLOCKED", true);
        assertPremium(startConfigPastStartSnackbar(), false, View.VISIBLE);
    }

    @Test
    public void rateAndMoreAppsOpenTheStore() {
        ConfigActivity activity = startConfigPastStartSnackbar();
        click(activity.findViewById(R.id.rateAppBtn));
        // Rating opens this package's store page; more apps opens a publisher search for
        // Const.DEVELOPER_NAME.
        assertStore(activity, "market://details?id=" + activity.getPackageName());
        click(activity.findViewById(R.id.moreAppBtn));
        assertStore(activity, "market://search?q=pub:" + Const.DEVELOPER_NAME);
    }

    private static void assertStore(ConfigActivity activity, String uri) {
        // getNextStartedActivity removes and returns the oldest recorded start, so the two checks
        // read the intents in click order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(uri), intent.getData());
    }
}
