/*
 * Binding of the order screen: the balance label, the Instagram id and quantity inputs, and four
 * buttons, each found by id under the root. setViewModel ties the label to OrderViewModel's
 * heartCount so that every later refresh redraws it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.landenix.like4like.R;

/**
 * The bound views of activity_order, as data binding would generate them.
 */
public class ActivityOrderBinding {
    public final TextView tvHeartCount;
    public final EditText edtInstagramId, edtQuantity;
    public final Button btnOrderNow, btnSetting, btnStore, btnTutorial;

    public ActivityOrderBinding(View root) {
        tvHeartCount = root.findViewById(R.id.tvHeartCount);
        edtInstagramId = root.findViewById(R.id.edtInstagramId);
        edtQuantity = root.findViewById(R.id.edtQuantity);
        btnOrderNow = root.findViewById(R.id.btnOrderNow);
        btnSetting = root.findViewById(R.id.btnSetting);
        btnStore = root.findViewById(R.id.btnStore);
        btnTutorial = root.findViewById(R.id.btnTutorial);
    }

    /** Shows the view model's heart balance and follows its changes. */
    public void setViewModel(OrderViewModel viewModel) {
        // observeForever has no lifecycle owner, so the observer stays until it is removed;
        // because heartCount starts at 0, the label shows 0 at once.
        viewModel.heartCount.observeForever(count -> tvHeartCount.setText(String.valueOf(count)));
    }
}
