/*
 * Robolectric tests of the rating dialog and RotationRatingBar. Stars are found by view ids 1 to 5
 * and are judged by the drawable resource they were created from. isRated() reads the
 * "key_is_rate" preference that both the rate and "later" answers set.
 */
package com.landenix.like4like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.landenix.like4like.ui.OrderActivity;
import com.landenix.like4like.ui.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import doubled.rate.view.RotationRatingBar;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Returns false when the key has never been written.
     */
    private static boolean isRated() {
        return AppPreferences.instance.preferences.getBoolean("key_is_rate", false);
    }

    /**
     * Returns the resource id the drawable was created from, so a star compares directly with
     * btn_star_big_on or btn_star_big_off.
     */
    private static int star(ImageView star) {
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ratingAfterAnOrderOpensTheStorePage() throws Exception {
        Host.signIn("max");
        OrderActivity order = Host.balanceShown("10");
        order.binding.edtInstagramId.setText("max.photos");
        order.binding.edtQuantity.setText("1");
        order.binding.btnOrderNow.performClick();
        // The dialog appears only after the order call returns. The test waits until it holds a
        // view with id 4, the fourth star.
        Host.waitFor(() -> ShadowAlertDialog.getLatestDialog().findViewById(4) != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Tapping star 4 should fill stars 1 to 4 and leave star 5 empty. Star 4 changes only
        // after main-loop work, so the test waits for it before checking the rest.
        dialog.findViewById(4).performClick();
        Host.waitFor(() -> star(dialog.findViewById(4)) == android.R.drawable.btn_star_big_on);
        for (int id = 1; id <= 3; id++) {
            assertEquals(android.R.drawable.btn_star_big_on, star(dialog.findViewById(id)));
        }
        assertEquals(android.R.drawable.btn_star_big_off, star(dialog.findViewById(5)));
        // The positive button marks the app as rated and opens the app's Play Store page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(isRated());
        Intent page = shadowOf(order).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.landenix.like4like", page.getDataString());
    }

    @Test
    public void twoBarsEachKeepTheirStars() {
        // Two bars exist at once. The first is rated 2 and the second 1, and the first bar's star
        // 2 must still be on, so one bar's update must not change the other's stars.
        RotationRatingBar first = new RotationRatingBar(RuntimeEnvironment.getApplication());
        RotationRatingBar second = new RotationRatingBar(RuntimeEnvironment.getApplication());
        first.updateRating(2);
        second.updateRating(1);
        // 100 ms of looper time lets the posted star updates of both bars run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(android.R.drawable.btn_star_big_on, star(first.findViewById(2)));
    }

    @Test
    public void laterFromSettingsStopsAsking() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The rate entry in settings opens the same dialog. Its negative (later) button also sets
        // "key_is_rate", so the app stops asking.
        setting.binding.tvRate.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(isRated());
    }
}
