/*
 * Builds an AlertDialog with a message, a RotationRatingBar as its view, and Rate and Later
 * buttons. Rate always writes key_is_rate to the shared preferences and then opens the store page.
 * Later writes it only when showAgain was cleared before the dialog was shown.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.landenix.like4like.R;

import doubled.rate.view.RotationRatingBar;

/**
 * Asks the user to rate the app with a star bar. "Rate" stores key_is_rate and opens the app's store
 * page; "Later" closes, and stores key_is_rate too when showAgain is false.
 */
public class RateDialog {
    /**
     * Read when the dialog object is built, so AppPreferences.instance must already exist;
     * App.onCreate sets it before any activity starts.
     */
    public final SharedPreferences preferences = AppPreferences.instance.preferences;
    /**
     * Set this to false before show() to make Later also record key_is_rate.
     */
    public boolean showAgain = true;
    private final Activity activity;

    public RateDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.rate_message)
                .setView(new RotationRatingBar(activity))
                .setPositiveButton(R.string.rate, (dialog, which) -> {
                    // apply updates the in-memory value at once and writes to disk in the
                    // background.
                    preferences.edit().putBoolean("key_is_rate", true).apply();
                    // The page is chosen by this app's own package name, so it follows the
                    // installed application id.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                })
                .setNegativeButton(R.string.later, (dialog, which) -> {
                    if (!showAgain) {
                        preferences.edit().putBoolean("key_is_rate", true).apply();
                    }
                })
                .show();
    }
}
