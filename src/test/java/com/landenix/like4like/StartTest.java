/*
 * Checks the cold start with no stored token. The manifest's launcher is the order screen, and
 * that screen finishes during setup and starts sign-in. Host.start() is not called here, so no
 * server is running and no account exists.
 */
package com.landenix.like4like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.landenix.like4like.ui.OrderActivity;
import com.landenix.like4like.ui.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherWithNoTokenGoesToSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(OrderActivity.class.getName(), launch.getComponent().getClassName());
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, launch).setup().get();
        // The screen is already finishing when setup returns, before any looper idling or network
        // call.
        assertTrue(order.isFinishing());
        assertEquals(SignInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
