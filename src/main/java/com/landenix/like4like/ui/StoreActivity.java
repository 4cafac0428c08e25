/*
 * Runs the in-app store screen: initViews opens a connection to the Play billing service and, once
 * a setup result with code 0 arrives, z requests details for four in-app SKUs whose ids come from
 * string resources. A takes a result plus a purchase list and, when the result code is 0 and the
 * list is non-empty, consumes the first purchase through a StoreConsumeListener. The billingClient
 * field created in initViews is shared by z, A and onDestroy, each casting it back to mi.
 * onDestroy tears the connection down and leaves the client's state field at 3, so that instance
 * cannot be set up again.
 */
package com.landenix.like4like.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.landenix.like4like.R;
import com.landenix.like4like.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import unnamed.ActivityStoreBinding;
import unnamed.StoreAdapter;
import unnamed.StoreConsumeListener;
import unnamed.StoreSkuDetailsListener;
import unnamed.aj;
import unnamed.bj;
import unnamed.bk;
import unnamed.dj;
import unnamed.ej;
import unnamed.fj;
import unnamed.gj;
import unnamed.hj;
import unnamed.ij;
import unnamed.li;
import unnamed.mi;
import unnamed.ni;
import unnamed.pi;
import unnamed.qi;
import unnamed.si;
import unnamed.wi;

public class StoreActivity extends BaseActivity<ActivityStoreBinding> implements si, ni, StoreAdapter.OnItemClickListener {
    /**
     * The value selectedIndex returns to whenever a purchase result is not a usable success.
     */
    public static final int INITIAL_STATE = 0;
    public SkuDetails[] skuDetails;
    /**
     * Declared as li, but z, A and onDestroy all cast it to mi, so it must hold the instance built
     * in initViews.
     */
    public li billingClient;
    public StoreAdapter adapter;
    public int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        try {
            mi client = new mi(null, this, this);
            // Stored before connecting so z, A and onDestroy later work on this same client.
            billingClient = client;
            // Connects to the Play billing service; setup result goes to z unless binding is pending
            connect:
            {
                pi result;
                // When client.a() is already true no new bind is tried and z is called at once
                // with bj.i.
                if (client.a()) {
                    bk.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                    result = bj.i;
                } else {
                    // The client's a field holds the connection state as used here: 1 while
                    // connecting, 0 after a failed bind, 3 once onDestroy has run.
                    int state = client.a;
                    if (state == 1) {
                        bk.b("BillingClient", "Client is already in the process of connecting to billing service.");
                        result = bj.c;
                    } else if (state == 3) {
                        bk.b("BillingClient",
                                "Client was already closed and can't be reused. Please create another instance.");
                        result = bj.j;
                    } else {
                        // State becomes 1 before binding, so a second setup call while the bind is
                        // pending takes the state==1 branch instead of binding twice.
                        client.a = 1;
                        fj broadcastManager = client.d;
                        ej receiver = broadcastManager.b;
                        Context context = broadcastManager.a;
                        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        // receiver.b guards registration so the broadcast receiver is registered
                        // only once, even when setup is retried after a failed bind.
                        if (!receiver.b) {
                            context.registerReceiver(receiver.c.b, filter);
                            receiver.b = true;
                        }
                        bk.a("BillingClient", "Starting in-app billing setup.");
                        client.g = new aj(client, this);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        // Restricting the intent to the Play Store package limits the service
                        // query to that package; only the first match is used.
                        intent.setPackage("com.android.vending");
                        List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                        if (services != null && !services.isEmpty()) {
                            ServiceInfo serviceInfo = services.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String className = serviceInfo.name;
                                String message;
                                // The match is accepted only when it comes from
                                // com.android.vending and names a class; otherwise the device is
                                // reported as lacking a valid Play Store.
                                if ("com.android.vending".equals(packageName) && className != null) {
                                    ComponentName component = new ComponentName(packageName, className);
                                    Intent explicitIntent = new Intent(intent);
                                    explicitIntent.setComponent(component);
                                    // bindService needs an explicit intent on current Android, so
                                    // a copy gets the resolved component; client.b travels along
                                    // as the library version extra.
                                    explicitIntent.putExtra("playBillingLibraryVersion", client.b);
                                    if (client.e.bindService(explicitIntent, client.g, Context.BIND_AUTO_CREATE)) {
                                        bk.a("BillingClient", "Service was bonded successfully.");
                                        // A successful bind leaves state at 1 and skips the z call
                                        // below.
                                        break connect;
                                    }
                                    message = "Connection to Billing service is blocked.";
                                } else {
                                    message = "The device doesn't have valid Play Store.";
                                }
                                bk.b("BillingClient", message);
                            }
                        }
                        // Each failed path (no service found, missing service info, wrong package,
                        // blocked bind) resets state to 0 so a later setup can try again, then
                        // reports bj.b to z.
                        client.a = 0;
                        bk.a("BillingClient", "Billing service unavailable on device.");
                        result = bj.b;
                    }
                }
                z(result);
            }
            adapter = new StoreAdapter(this);
            binding.recyclerView.setAdapter(adapter);
        } catch (Throwable thrown) {
            // Any throwable from setup, checked ones included, leaves unchanged through rethrow;
            // the throw keyword only lets Java see that this branch ends.
            throw rethrow(thrown);
        }
    }

    @Override
    public void initListeners() {
        binding.btnBack.setOnClickListener(this);
    }

    @Override
    public void handleClick(int id) {
        switch (id) {
            case R.id.btnBack:
                onBackPressed();
                break;
            // Only the back button is wired in initListeners, so other ids are ignored.
            default:
                break;
        }
    }

    public void A(pi billingResult, List<Purchase> purchases) {
        // A null or empty purchase list is treated like a failed result, and only the first
        // purchase is consumed; any further purchases in the list are left alone.
        if (billingResult.a == 0 && purchases != null && purchases.size() > 0) {
            JSONObject purchaseJson = purchases.get(0).c;
            // Uses the "token" key when present, otherwise "purchaseToken".
            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            qi params = new qi();
            params.a = purchaseToken;
            StoreConsumeListener consumeListener = new StoreConsumeListener(this);
            mi client = (mi) billingClient;
            // Consumes the purchase; the listener gets the result unless the async task was started
            pi result;
            if (!client.a()) {
                result = bj.j;
            } else {
                if (client.e(new hj(client, params, consumeListener), 30000L, new ij(consumeListener, params)) != null) {
                    return;
                }
                // When client.e returns null, the result comes from client.c() and reaches the
                // listener directly below.
                result = client.c();
            }
            // Each path that doesn't return early reports to the same listener together with the
            // token in params.a.
            consumeListener.a(result, params.a);
        } else {
            Toast.makeText(StoreActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
            selectedIndex = INITIAL_STATE;
        }
    }

    public void z(pi billingResult) {
        // Any code other than 0 ends here silently: no SKU query runs and no message is shown.
        if (billingResult.a == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add(getString(R.string.id_100));
            skuList.add(getString(R.string.id_200));
            skuList.add(getString(R.string.id_500));
            skuList.add(getString(R.string.id_1000));
            // The request is built from this copy, while the listener gets the original skuList in
            // resource order id_100, id_200, id_500, id_1000.
            ArrayList<String> list = new ArrayList<>(skuList);
            StoreSkuDetailsListener skuDetailsListener = new StoreSkuDetailsListener(this, skuList);
            mi client = (mi) billingClient;
            // Queries the in-app SKU details; the listener gets the result unless the async task was started
            pi result;
            if (!client.a()) {
                result = bj.j;
            } else if (TextUtils.isEmpty("inapp")) {
                bk.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = bj.e;
            } else {
                ArrayList<dj> products = new ArrayList<>();
                for (String sku : list) {
                    // An empty resource string throws here instead of being skipped.
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    products.add(new dj(sku));
                }
                if (client.e(new wi(client, "inapp", products, skuDetailsListener), 30000L, new gj(skuDetailsListener)) != null) {
                    return;
                }
                result = client.c();
            }
            // The details argument is null on this path, so the listener receives only the error
            // or fallback result.
            skuDetailsListener.a(result, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mi client = (mi) billingClient;
        // Ends the billing connection
        try {
            client.d.a();
            aj connection = client.g;
            if (connection != null) {
                // Clearing c and setting b inside one block locked on connection.a keeps the two
                // writes together for code that reads them under the same lock.
                synchronized (connection.a) {
                    connection.c = null;
                    connection.b = true;
                }
            }
            // Unbinding happens only when both client.g and client.f exist; client.g is then
            // nulled so a repeated teardown does not unbind again.
            if (client.g != null && client.f != null) {
                bk.a("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.g);
                client.g = null;
            }
            client.f = null;
            ExecutorService executor = client.r;
            if (executor != null) {
                // shutdownNow interrupts running tasks and drops queued ones, and the field is
                // nulled so this step runs once.
                executor.shutdownNow();
                client.r = null;
            }
        } catch (Exception e) {
            // Failures are only logged so onDestroy does not throw, and the finally block still
            // marks the client closed.
            bk.b("BillingClient", "There was an exception while ending connection: " + e);
        } finally {
            // State 3 sends any later setup attempt on this client into the "already closed"
            // branch of initViews.
            client.a = 3;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is, checked or not.
        throw (T) thrown;
    }
}
