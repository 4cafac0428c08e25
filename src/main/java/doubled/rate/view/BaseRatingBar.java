/*
 * Rating bar layout that creates five PartialView stars in its constructor, all empty at first,
 * and sends a tap on any star to updateRating with that star's id. Subclasses decide how the stars
 * show a rating through the shared partialViews list, where a star's index is one less than its
 * id.
 */
package doubled.rate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of five stars with ids 1 to 5. Tapping a star rates that many and calls updateRating.
 */
public abstract class BaseRatingBar extends LinearLayout {
    protected final List<PartialView> partialViews = new ArrayList<>();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ids 1 to 5 double as rating values, so a tap on the third star passes 3.0 to
        // updateRating.
        for (int id = 1; id <= 5; id++) {
            PartialView star = new PartialView(context);
            star.setId(id);
            star.setEmpty();
            star.setOnClickListener(view -> updateRating(view.getId()));
            partialViews.add(star);
            addView(star);
        }
    }

    /** Shows the rating on the stars. */
    public abstract void updateRating(float rating);
}
