/*
 * Image view for one rating star. It switches between the platform's off and on star drawables, or
 * layers a horizontally clipped on-star over an off-star to show a fractional fill.
 */
package doubled.rate.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.ImageView;

/**
 * One star of a rating bar: empty, filled, or filled in part.
 */
public class PartialView extends ImageView {
    public PartialView(Context context) {
        super(context);
    }

    public void setEmpty() {
        setImageResource(android.R.drawable.btn_star_big_off);
    }

    public void setFilled() {
        setImageResource(android.R.drawable.btn_star_big_on);
    }

    /** Fills the fraction of the star that the rating has past its whole stars. */
    public void setPartialFilled(float rating) {
        // Only the part past the whole number matters: 3.4 gives 0.4. A whole rating such as 3.0
        // gives 0 and shows a full star.
        float fraction = rating % 1;
        if (fraction == 0) {
            setFilled();
            return;
        }
        ClipDrawable filled = new ClipDrawable(getContext().getDrawable(android.R.drawable.btn_star_big_on),
                Gravity.START, ClipDrawable.HORIZONTAL);
        // ClipDrawable levels run from 0 to 10000, so 0.4 becomes level 4000 and reveals the left
        // 40 percent of the on-star from the start edge.
        filled.setLevel((int) (fraction * 10000));
        // The off-star is listed first so the clipped on-star is drawn on top of it.
        setImageDrawable(new LayerDrawable(new Drawable[]{
                getContext().getDrawable(android.R.drawable.btn_star_big_off), filled}));
    }
}
