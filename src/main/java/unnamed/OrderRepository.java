/*
 * Builds, without sending, the balance request using the token saved at sign-in; the caller
 * enqueues it.
 */
package unnamed;

import com.landenix.like4like.model.ResponseHeart;

import retrofit2.Call;

/**
 * The order screen's data on the server.
 */
public class OrderRepository {
    /** The signed-in user's heart balance and free-order flag. */
    public Call<ResponseHeart> loadHeart() {
        return ApiClient.getInstance().getHeart(AppPreferences.instance.preferences.getString("token", ""));
    }
}
