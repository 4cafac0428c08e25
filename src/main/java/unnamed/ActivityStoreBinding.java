/*
 * Binding of the store screen: the pack list and the back button, each found by id under the given
 * root.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.landenix.like4like.R;

/**
 * The bound views of activity_store, as data binding would generate them.
 */
public class ActivityStoreBinding {
    public final RecyclerView recyclerView;
    public final Button btnBack;

    public ActivityStoreBinding(View root) {
        recyclerView = root.findViewById(R.id.recyclerView);
        btnBack = root.findViewById(R.id.btnBack);
    }
}
