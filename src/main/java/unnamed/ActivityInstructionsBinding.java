/*
 * Binding for the instructions screen, holding only its back button, found by id under the given
 * root.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.landenix.like4like.R;

/**
 * The bound views of activity_instructions, as data binding would generate them.
 */
public class ActivityInstructionsBinding {
    public final Button btnBack;

    public ActivityInstructionsBinding(View root) {
        btnBack = root.findViewById(R.id.btnBack);
    }
}
