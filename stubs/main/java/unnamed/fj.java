package unnamed;

import android.content.Context;

/**
 * Stand-in for the Play billing library's manager of the PURCHASES_UPDATED receiver b.
 */
public class fj {
    public final Context a;
    public final ej b;

    public fj(Context context, ni listener) {
        a = context;
        b = new ej(this, listener);
    }

    /** Unregisters the receiver if it is registered. */
    public void a() {
        if (b.b) {
            a.unregisterReceiver(b);
            b.b = false;
        }
    }
}
