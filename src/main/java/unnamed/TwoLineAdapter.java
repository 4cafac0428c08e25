/*
 * Base adapter whose rows all inflate the platform's two-line list item. Subclasses supply the
 * count and call bind from onBindViewHolder to fill text1 and text2. All rows share one view type,
 * so any holder can be reused for any position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows are the platform's two-line item: a title over a detail.
 */
public abstract class TwoLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
        // attachToRoot false leaves it to the RecyclerView to add the row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    protected static void bind(RecyclerView.ViewHolder holder, String title, String detail) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(title);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(detail);
    }
}
