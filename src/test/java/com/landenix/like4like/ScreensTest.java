/*
 * Robolectric tests of the history and settings screens. The history test creates twelve orders
 * through ApiClient, then checks that the screen loads them a page at a time, newest first. The
 * settings tests check the sign-out confirmation with its cleared task, and the intents that the
 * feedback and share entries start through a chooser.
 */
package com.landenix.like4like;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.landenix.like4like.ui.HistoryActivity;
import com.landenix.like4like.ui.SettingActivity;
import com.landenix.like4like.ui.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.AppServer;
import unnamed.ApiClient;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void historyLoadsPageByPage() throws Exception {
        AppServer.Account account = Host.signIn("kay");
        // A balance of 12 pays for the twelve orders placed below with 1 each.
        account.heart = 12;
        String token = AppPreferences.instance.preferences.getString("token", "");
        for (int i = 1; i <= 12; i++) {
            // The orders are placed directly through the API client, from kay1 to kay12, so the
            // history screen has data without using the order screen.
            ApiClient.getInstance().order(token, 1, "instagram", "kay" + i).execute();
        }
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // offset reaches 10 once the first page has loaded. Newest comes first, so row 0 is kay12.
        Host.waitFor(() -> history.offset >= 10);
        assertEquals(View.GONE, history.binding.progressBar.getVisibility());
        assertEquals("kay12", history.adapter.orders.get(0).getInstagramId());
        // Scrolling to row 9, the last one loaded, asks for the next page. That page holds the
        // remaining 2 orders, so the count becomes 12 and row 11 is kay1.
        history.binding.recyclerView.scrollToPosition(9);
        Host.waitFor(() -> history.adapter.getItemCount() == 12);
        assertEquals("kay1", history.adapter.orders.get(11).getInstagramId());
        assertEquals(12, account.orders.size());
    }

    @Test
    public void signOutAsksThenClearsTheToken() throws Exception {
        Host.signIn("lee");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.binding.btnSignOut.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Sign-out asks for confirmation first; nothing is cleared until the positive button is
        // pressed.
        assertEquals(setting.getString(R.string.are_you_sure_you_want_to_sign_out), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The token is set to an empty string, not removed, so the null default passed here is not
        // what comes back.
        assertEquals("", AppPreferences.instance.preferences.getString("token", null));
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK, together with the settings screen finishing, leaves no
        // signed-in screen to go back to.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackAndShareOpenChoosers() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.binding.image3.performClick();
        // Both entries start a chooser. The intent actually wanted is carried in the chooser's
        // EXTRA_INTENT extra.
        Intent mail = shadowOf(setting).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{setting.getString(R.string.mail_feedback)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject has no space before the parenthesis. For an app name X it reads "Feedback
        // App: X(com.landenix.like4like, version: 1.0)".
        assertEquals("Feedback App: " + setting.getString(R.string.app_name) + "(com.landenix.like4like, version: 1.0)",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        setting.binding.tvShareApp.performClick();
        Intent share = shadowOf(setting).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the app's Play Store details link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.landenix.like4like"));
    }
}
