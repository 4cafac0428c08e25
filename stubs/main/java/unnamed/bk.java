package unnamed;

import android.util.Log;

/**
 * Stand-in for the Play billing library's logger.
 */
public final class bk {
    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
