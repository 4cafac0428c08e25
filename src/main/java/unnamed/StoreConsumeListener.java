/*
 * Runs after a bought pack is consumed. When the result's a field is not 0, it shows the error
 * toast and clears the selection. Otherwise it maps the selected row to a heart count and posts it
 * to the server with the stored token, then toasts the server's message or a generic error. Every
 * path resets selectedIndex to StoreActivity.INITIAL_STATE, so the next purchase starts with no
 * selection.
 */
package unnamed;

import android.widget.Toast;

import com.landenix.like4like.R;
import com.landenix.like4like.model.MyResponse;
import com.landenix.like4like.ui.StoreActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After a bought pack is consumed, credits its hearts on the server, shows the answer and resets
 * the selection.
 */
public class StoreConsumeListener implements ri {
    /** The hearts of each pack, in the order of the store's rows. */
    private static final int[] HEARTS = {100, 200, 500, 1000};
    private final StoreActivity activity;

    public StoreConsumeListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(pi result, String purchaseToken) {
        if (result.a != 0) {
            Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
            activity.selectedIndex = StoreActivity.INITIAL_STATE;
            return;
        }
        // The selected index picks the amount, so selecting the second row (index 1) credits 200
        // hearts; HEARTS must keep the same order and length as the SKU list the store sorts by.
        ApiClient.getInstance().addHeart(AppPreferences.instance.preferences.getString("token", ""),
                HEARTS[activity.selectedIndex]).enqueue(new Callback<MyResponse>() {
            @Override
            public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                MyResponse body = response.body();
                // A null body means the HTTP call was not successful, so the generic error text is
                // shown instead.
                if (body != null) {
                    Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
                }
                activity.selectedIndex = StoreActivity.INITIAL_STATE;
            }

            @Override
            public void onFailure(Call<MyResponse> call, Throwable t) {
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
                activity.selectedIndex = StoreActivity.INITIAL_STATE;
            }
        });
    }
}
