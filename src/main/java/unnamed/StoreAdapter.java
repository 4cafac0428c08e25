/*
 * Adapter over StoreActivity's skuDetails array, read fresh on every bind and count, so it shows
 * nothing until that array is set and the adapter is notified. Tapping a row records its position
 * as selectedIndex, which StoreConsumeListener later uses to pick the heart count, then starts the
 * billing flow for that pack.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.landenix.like4like.ui.StoreActivity;

/**
 * The store's heart packs, a row each with its title and price. Tapping a row selects that pack
 * and starts buying it.
 */
public class StoreAdapter extends TwoLineAdapter {
    public interface OnItemClickListener {
    }

    private final StoreActivity activity;

    public StoreAdapter(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SkuDetails pack = activity.skuDetails[position];
        bind(holder, pack.getTitle(), pack.getPrice());
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the click happens, not when the row was bound, so the
            // index stays right even if rows moved after binding.
            activity.selectedIndex = holder.getAdapterPosition();
            activity.billingClient.launchBillingFlow(activity, activity.skuDetails[activity.selectedIndex]);
        });
    }

    @Override
    public int getItemCount() {
        return activity.skuDetails == null ? 0 : activity.skuDetails.length;
    }
}
