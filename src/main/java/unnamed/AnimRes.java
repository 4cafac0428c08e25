package unnamed;

import com.landenix.like4like.R;

public class AnimRes {
    public static final int rotation = R.anim.rotation;
}
