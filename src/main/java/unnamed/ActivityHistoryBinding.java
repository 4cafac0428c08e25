/*
 * Looks up the history screen's list, progress spinner and back button by id under the root view;
 * BaseActivity builds it by reflection through this one-View constructor, so that signature must
 * stay.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.landenix.like4like.R;

/**
 * The bound views of activity_history, as data binding would generate them.
 */
public class ActivityHistoryBinding {
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final Button btnBack;

    public ActivityHistoryBinding(View root) {
        recyclerView = root.findViewById(R.id.recyclerView);
        progressBar = root.findViewById(R.id.progressBar);
        btnBack = root.findViewById(R.id.btnBack);
    }
}
