/*
 * Shared test helpers. start() runs the AppServer at the app's own base URL, installs
 * BillingService and keeps both in static fields that the tests read and change. waitFor() lets
 * posted main-thread work and background callbacks finish. signIn() and balanceShown() then bring
 * the app to a signed-in order screen. start() must run before signIn(), because signIn() uses the
 * static server field.
 */
package com.landenix.like4like;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.vending.BillingService;
import com.landenix.like4like.model.sign_in.BodySignIn;
import com.landenix.like4like.model.sign_in.Data;
import com.landenix.like4like.ui.OrderActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppServer;
import unnamed.ApiClient;
import unnamed.AppPreferences;

/**
 * The host's part for the start and the tests: the server and Play Store stand-ins, and the main
 * thread's message loop.
 */
public final class Host {
    public static AppServer server;
    public static BillingService playStore;

    public static void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The server listens at the address the app reads from its base_url resource, so the app's
        // own network calls reach it without change.
        server = AppServer.start(app.getString(R.string.base_url));
        playStore = BillingService.install(app);
    }

    /** Handles the main thread's messages, as a device would, until the condition holds (5 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass moves the main looper's clock 10 ms ahead and runs whatever is due. It then
        // sleeps 10 ms of real time so background threads, such as network responses, can post
        // their results. The loop stops as soon as the condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The condition is checked once more because the loop also ends after 500 passes, and the
        // last idle may have made it true.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Opens the order screen and waits until it shows this heart balance. */
    public static OrderActivity balanceShown(String count) throws InterruptedException {
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // setup() runs create, start and resume. The balance usually arrives later from the
        // server, so the method polls the text instead of reading it once.
        waitFor(() -> count.equals(order.binding.tvHeartCount.getText().toString()));
        return order;
    }

    /** Makes an account on the server and stores its token as the app's sign-in does. */
    public static AppServer.Account signIn(String userName) throws IOException {
        server.signUp(userName, userName + "@example.com", "secret", "secret");
        Data data = ApiClient.getInstance().signIn(new BodySignIn(userName, "secret")).execute().body().getData();
        // The token is stored as type, a space, then the access token, which is the form the app
        // reads back under the key "token".
        AppPreferences.instance.preferences.edit()
                .putString("token", data.getTokenType() + " " + data.getAccessToken()).apply();
        // This relies on signUp having appended the new account as the last entry.
        return server.accounts.get(server.accounts.size() - 1);
    }
}
