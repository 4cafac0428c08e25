package doubled.rate.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.landenix.like4like.R;

public class RotationRatingBar extends BaseRatingBar {

    /**
     * Each bar has its own handler, so one bar's update never cancels another's. Handler() binds
     * to the looper of the thread that creates the bar.
     */
    public Handler handler = new Handler();

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateRating(final float rating) {
        // This drops fill steps still pending from this bar's earlier update.
        handler.removeCallbacksAndMessages(null);
        int delay = 0;
        for (final PartialView partialView : partialViews) {
            final int id = partialView.getId();
            final double ceiling = Math.ceil(rating);
            // Stars above the ceiling empty at once, and the rest fill 15 ms apart. Rating 3.5
            // fills stars 1 to 4 at 15, 30, 45 and 60 ms, with star 4 partial and none rotating.
            if (id > ceiling) {
                partialView.setEmpty();
            } else {
                handler.postDelayed(() -> {
                    if (id == ceiling) {
                        partialView.setPartialFilled(rating);
                    } else {
                        partialView.setFilled();
                    }

                    if (id == rating) {
                        Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.rotation);
                        partialView.startAnimation(rotation);
                    }
                }, delay += 15);
            }
        }
    }
}
