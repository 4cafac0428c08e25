/*
 * Robolectric tests of the store screen, which lists 4 packs from the billing service. Tapping a
 * pack starts a purchase. A paid purchase adds its hearts on the server and resets selectedIndex.
 * An unpaid one shows the error toast. Destroying the screen must release the billing client, its
 * service connection and its receivers.
 */
package com.landenix.like4like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.landenix.like4like.ui.StoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import unnamed.aj;
import unnamed.mi;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private static void tapPack(StoreActivity store, int position) throws InterruptedException {
        // A row that is not laid out yet has no view holder, so the test waits for both the 4
        // packs and the row before tapping.
        Host.waitFor(() -> store.adapter.getItemCount() == 4
                && store.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        store.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void listsThePacksAndBuysOne() throws Exception {
        AppServer.Account account = Host.signIn("ida");
        // Makes the billing service report the next purchase as paid.
        Host.playStore.paid = true;
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        tapPack(store, 1);
        // Position 1 is the 200-heart pack, so 10 starting hearts plus 200 give 210.
        Host.waitFor(() -> account.heart == 210);
        assertEquals(store.getString(R.string.id_200), store.skuDetails[1].getSku());
        Host.waitFor(() -> "200 hearts were added".equals(ShadowToast.getTextOfLatestToast()));
        // After a purchase has been handled, the selection returns to INITIAL_STATE, so the next
        // tap starts a new purchase.
        assertEquals(StoreActivity.INITIAL_STATE, store.selectedIndex);
    }

    @Test
    public void unpaidPurchaseAndClose() throws Exception {
        Host.signIn("jo");
        ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class).setup();
        StoreActivity store = controller.get();
        // paid is not set in this test, so the purchase of pack 2 comes back unpaid.
        tapPack(store, 2);
        Host.waitFor(() -> store.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(StoreActivity.INITIAL_STATE, store.selectedIndex);

        mi client = (mi) store.billingClient;
        // g is the aj connection. aj's callbacks set client.a to 2 on connect and 0 on disconnect,
        // and store the service in client.f.
        aj connection = client.g;
        controller.pause().stop().destroy();
        Application app = RuntimeEnvironment.getApplication();
        // After destroy the client's state must be 3, a value different from both of the values
        // that aj's callbacks set.
        assertEquals(3, client.a);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
        // The service stored by aj must be cleared on close.
        assertNull(client.f);
    }
}
