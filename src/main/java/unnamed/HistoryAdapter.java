package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landenix.like4like.model.history.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's past orders, a row each: how many of what, for which instagram id, and when.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Listener {
    }

    public List<Order> orders = new ArrayList<>();
    public final Listener listener;

    public HistoryAdapter(Listener listener) {
        this.listener = listener;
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
        Order order = orders.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1))
                .setText(order.getQuantity() + " " + order.getType() + " likes for " + order.getInstagramId());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(order.getCreatedAt());
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
