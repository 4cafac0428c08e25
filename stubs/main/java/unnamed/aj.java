package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

/**
 * Stand-in for the Play billing library's connection to the billing service. a is its lock, b
 * whether the client closed it, c the setup listener.
 */
public class aj implements ServiceConnection {
    public final Object a = new Object();
    public boolean b;
    public si c;
    private final mi client;

    public aj(mi client, si listener) {
        this.client = client;
        c = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        bk.a("BillingClient", "Billing service connected.");
        // Uses the binder as the service and reports OK at once, without the library's
        // billing-support check.
        client.f = (IInAppBillingService) service;
        client.a = 2;
        synchronized (a) {
            if (!b && c != null) {
                c.z(bj.i);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        bk.b("BillingClient", "Billing service disconnected.");
        client.f = null;
        client.a = 0;
    }
}
