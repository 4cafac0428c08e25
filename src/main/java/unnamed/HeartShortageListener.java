/*
 * ConfirmDialog listener for a short balance. Confirming opens the store on top without finishing
 * the current screen, so Back returns there; cancelling does nothing.
 */
package unnamed;

import com.landenix.like4like.base.BaseActivity;
import com.landenix.like4like.ui.StoreActivity;

/**
 * Answers the "not enough heart" question: confirming opens the store.
 */
public class HeartShortageListener implements ConfirmDialog.Listener {
    private final BaseActivity<?> activity;

    public HeartShortageListener(BaseActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.openActivity(StoreActivity.class, false);
    }

    @Override
    public void onCancel() {
    }
}
