/*
 * Retrofit callback that sorts the order screen's answers into success, rejected sign-in or error,
 * and forwards each to an OrderActionListener; with ApiClient's calls this happens on the main
 * thread. Subclasses override onSuccess for answers that are not orders, as OrderViewModel does
 * for the balance.
 */
package unnamed;

import com.landenix.like4like.model.MyResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a server answer of the order screen to its listener: code 200 to onSuccess, a rejected
 * token (401) to navigateToSignIn, another code to onOrderError with the server's message, and a
 * failure to onOrderError("").
 */
public class OrderCallback<T extends MyResponse> implements Callback<T> {
    public final OrderRepository repository;
    public final OrderActionListener listener;

    public OrderCallback(OrderRepository repository, OrderActionListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    /** An order's success; a balance request overrides it. */
    public void onSuccess(T body) {
        listener.onOrderSuccess(body.getMessage());
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // Retrofit leaves the body null for a non-2xx HTTP status, so such an answer is reported
        // as an error with an empty message.
        if (body == null) {
            listener.onOrderError("");
        } else if (body.getCode() == 200) {
            onSuccess(body);
        } else if (body.getCode() == 401) {
            listener.navigateToSignIn();
        } else {
            listener.onOrderError(body.getMessage());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        listener.onOrderError("");
    }
}
