/*
 * Robolectric tests of the order screen against the local server. A freshly signed-in account
 * shows 10 hearts, and each test waits for that balance before acting. The tests cover a paid
 * order, the local input checks, the dialog shown when there are not enough hearts, the redirect
 * when the stored token is rejected, and the emulator check.
 */
package com.landenix.like4like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.landenix.like4like.ui.OrderActivity;
import com.landenix.like4like.ui.SignInActivity;
import com.landenix.like4like.ui.StoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    @Before
    public void setUp() throws Exception {
        // Starts a new server and billing service before every test, so accounts and orders from
        // one test never reach another.
        Host.start();
    }

    @Test
    public void orderSpendsHearts() throws Exception {
        AppServer.Account account = Host.signIn("gus");
        // The test waits for the loaded balance, so the click below checks the order against 10
        // hearts.
        OrderActivity order = Host.balanceShown("10");
        order.binding.edtInstagramId.setText("gus.photos");
        order.binding.edtQuantity.setText("2");
        // An order of 2 from 10 hearts leaves 8. That value appears only after the server answers,
        // so the test waits for it.
        order.binding.btnOrderNow.performClick();
        Host.waitFor(() -> "8".equals(order.binding.tvHeartCount.getText().toString()));
        assertEquals("Your order was placed", ShadowToast.getTextOfLatestToast());
        // Both input fields are cleared after a successful order.
        assertEquals("", order.binding.edtInstagramId.getText().toString());
        assertEquals("", order.binding.edtQuantity.getText().toString());
        // The server keeps each order as a map; the id typed in the field is saved under
        // "instagramId".
        assertEquals("gus.photos", account.orders.get(0).get("instagramId"));
    }

    @Test
    public void shortageEmptyFieldsStaleTokenAndEmulator() throws Exception {
        Host.signIn("hal");
        OrderActivity order = Host.balanceShown("10");
        // With both fields empty, the toast is already there right after the click, with no
        // waiting.
        order.binding.btnOrderNow.performClick();
        assertEquals(order.getString(R.string.enter_all_fields), ShadowToast.getTextOfLatestToast());

        order.binding.edtInstagramId.setText("hal.photos");
        // This has 11 digits, which is above Integer.MAX_VALUE (2147483647); the screen answers
        // with enter_the_correct_quantity.
        order.binding.edtQuantity.setText("99999999999");
        order.binding.btnOrderNow.performClick();
        assertEquals(order.getString(R.string.enter_the_correct_quantity), ShadowToast.getTextOfLatestToast());

        // 11 passes the input checks but is above the balance of 10, so a dialog appears instead
        // of an order being placed.
        order.binding.edtQuantity.setText("11");
        order.binding.btnOrderNow.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(order.getString(R.string.not_enough_heart), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the button posted, so the start of StoreActivity has been recorded
        // by the time of the next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StoreActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        // The server does not know this token. The new screen's balance call fails, and it then
        // finishes and opens sign-in; that happens asynchronously, hence waitFor.
        AppPreferences.instance.preferences.edit().putString("token", "Bearer stale").apply();
        OrderActivity stale = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Host.waitFor(stale::isFinishing);
        assertEquals(SignInActivity.class.getName(), shadowOf(stale).getNextStartedActivity().getComponent().getClassName());

        // With this product name the screen is already finishing when setup returns.
        ShadowBuild.setProduct("sdk_gphone64_arm64");
        assertTrue(Robolectric.buildActivity(OrderActivity.class).setup().get().isFinishing());
    }
}
