/*
 * View model holding the order screen's heart balance as LiveData that starts at 0. refresh sends
 * the balance request; on code 200 it sets the balance, copies the free-order flag to the activity
 * and closes the activity's loading dialog. Other outcomes go to the activity as its
 * OrderActionListener.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.landenix.like4like.model.ResponseHeart;
import com.landenix.like4like.ui.OrderActivity;

/**
 * The order screen's heart balance.
 */
public class OrderViewModel extends ViewModel {
    public final MutableLiveData<Integer> heartCount = new MutableLiveData<>(0);
    public final OrderRepository repository = new OrderRepository();

    /**
     * Reloads the balance and the free-order flag, then closes the screen's loading dialog.
     */
    public void refresh(OrderActivity activity) {
        repository.loadHeart().enqueue(new OrderCallback<ResponseHeart>(repository, activity) {
            @Override
            public void onSuccess(ResponseHeart body) {
                // setValue must run on the main thread, which holds here because ApiClient posts
                // callbacks to the main looper.
                heartCount.setValue(body.getHeart());
                activity.isFreeOrder = body.isFreeOrder();
                // The dialog is closed only when it is showing, so refresh also works when the
                // screen opened no dialog.
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            }
        });
    }
}
