/*
 * Adapter over a public, replaceable orders list. Each row's title joins quantity, type and
 * instagram id, and its detail is the creation time as received. Callers must notify the adapter
 * after changing orders, since nothing here does.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.landenix.like4like.model.history.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's past orders, a row each: how many of what, for which instagram id, and when.
 */
public class HistoryAdapter extends TwoLineAdapter {
    public interface Listener {
    }

    public List<Order> orders = new ArrayList<>();
    public final Listener listener;

    public HistoryAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Order order = orders.get(position);
        // For example, quantity 50, type "free" and id "ann" give the title "50 free likes for
        // ann".
        bind(holder, order.getQuantity() + " " + order.getType() + " likes for " + order.getInstagramId(),
                order.getCreatedAt());
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
