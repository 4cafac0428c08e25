/*
 * Binding of the settings screen: three buttons, four icon and label pairs for history, rating,
 * feedback and sharing, and four more images, image1 to image4, all looked up by id under the
 * root. Each icon and its label are separate views with their own ids, so a click handler keyed on
 * the view id treats them as different sources.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.landenix.like4like.R;

/**
 * The bound views of activity_setting, as data binding would generate them.
 */
public class ActivitySettingBinding {
    public final Button btnBack, btnStore, btnSignOut;
    public final ImageView imgHistory, imgRate, imgFeedback, imgShareApp, image1, image2, image3, image4;
    public final TextView tvHistory, tvRate, tvFeedback, tvShareApp;

    public ActivitySettingBinding(View root) {
        btnBack = root.findViewById(R.id.btnBack);
        btnStore = root.findViewById(R.id.btnStore);
        btnSignOut = root.findViewById(R.id.btnSignOut);
        imgHistory = root.findViewById(R.id.imgHistory);
        imgRate = root.findViewById(R.id.imgRate);
        imgFeedback = root.findViewById(R.id.imgFeedback);
        imgShareApp = root.findViewById(R.id.imgShareApp);
        image1 = root.findViewById(R.id.image1);
        image2 = root.findViewById(R.id.image2);
        image3 = root.findViewById(R.id.image3);
        image4 = root.findViewById(R.id.image4);
        tvHistory = root.findViewById(R.id.tvHistory);
        tvRate = root.findViewById(R.id.tvRate);
        tvFeedback = root.findViewById(R.id.tvFeedback);
        tvShareApp = root.findViewById(R.id.tvShareApp);
    }
}
