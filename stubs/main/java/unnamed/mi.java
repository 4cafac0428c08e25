package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;
import com.android.vending.billing.IInAppBillingService;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Stand-in for the Play billing library's BillingClientImpl, with the members StoreActivity drives.
 * a is the state: 0 idle, 1 connecting, 2 connected, 3 closed.
 */
public class mi extends li {
    public int a;
    /** The library version, sent to the billing service. */
    public final String b;
    /** The PURCHASES_UPDATED receiver's manager. */
    public final fj d;
    public final Context e;
    /** The bound billing service. */
    public IInAppBillingService f;
    public aj g;
    public ExecutorService r;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public mi(String version, Context context, ni listener) {
        b = version == null ? "3.0.3" : version;
        e = context.getApplicationContext();
        d = new fj(e, listener);
    }

    /** Whether the client is connected to the billing service. */
    public boolean a() {
        return a == 2 && f != null && g != null;
    }

    /** The result of a call that could not start. */
    public pi c() {
        // Always bj.j whatever a is, whereas the library answers SERVICE_DISCONNECTED when idle or
        // closed and ERROR otherwise.
        return bj.j;
    }

    /**
     * Runs the call off the main thread; if it has not ended after timeout ms, cancels it and runs
     * onTimeout on the main thread. Null when the call cannot start.
     */
    public <T> Future<T> e(Callable<T> callable, long timeout, Runnable onTimeout) {
        if (r == null) {
            r = Executors.newCachedThreadPool();
        }
        try {
            Future<T> future = r.submit(callable);
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeout);
            return future;
        } catch (RejectedExecutionException e) {
            bk.b("BillingClient", "Async task throws exception " + e);
            return null;
        }
    }

    /** Hands a result to the app on the main thread. */
    public void post(Runnable result) {
        handler.post(result);
    }

    /** Asks the Play Store to sell the SKU; its answer comes back as the PURCHASES_UPDATED broadcast. */
    @Override
    public pi launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        if (!a()) {
            return bj.j;
        }
        // The activity is ignored and no purchase screen opens: buy answers at once, whereas the
        // library starts an activity for the Play Store's purchase flow.
        String purchase = f.buy(skuDetails.getSku());
        e.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .setPackage(e.getPackageName())
                .putExtra("RESPONSE_CODE", purchase == null ? 1 : 0)
                .putExtra("INAPP_PURCHASE_DATA", purchase));
        return bj.i;
    }
}
