package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.landenix.like4like.ui.StoreActivity;

/**
 * The store's heart packs, a row each with its title and price. Tapping a row selects that pack
 * and starts buying it.
 */
public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
    }

    private final StoreActivity activity;

    public StoreAdapter(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SkuDetails pack = activity.skuDetails[position];
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(pack.getTitle());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(pack.getPrice());
        holder.itemView.setOnClickListener(view -> {
            activity.selectedIndex = holder.getAdapterPosition();
            activity.billingClient.launchBillingFlow(activity, activity.skuDetails[activity.selectedIndex]);
        });
    }

    @Override
    public int getItemCount() {
        return activity.skuDetails == null ? 0 : activity.skuDetails.length;
    }
}
