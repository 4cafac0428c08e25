/*
 * Holds the single SharedPreferences file named app. App creates it once, and it is read through
 * the static instance for the token and the rate flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences; "token" holds the signed-in user's "type token".
 */
public class AppPreferences {
    public static AppPreferences instance;
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }
}
