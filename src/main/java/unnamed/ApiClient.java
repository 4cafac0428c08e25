/*
 * Builds, on first use, one Retrofit service for every server call, with Gson converting bodies
 * and callbacks delivered on the main thread. Endpoints tied to a user take the stored token as
 * the Authorization header; sign-up, sign-in and the two password calls do not. Callers get the
 * service from getInstance, then enqueue or execute the returned Call. The base URL is read
 * through App.instance, so the Application must have run onCreate before the first call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.landenix.like4like.App;
import com.landenix.like4like.R;
import com.landenix.like4like.model.MyResponse;
import com.landenix.like4like.model.ResponseHeart;
import com.landenix.like4like.model.history.ResponseHistory;
import com.landenix.like4like.model.sign_in.BodySignIn;
import com.landenix.like4like.model.sign_in.ResponseSignIn;
import com.landenix.like4like.model.sign_up.BodySignUp;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The one client of the app's server, at the base_url setting. A token is the stored "type token".
 */
public class ApiClient {
    /**
     * Built once and then reused for the whole process; nothing here resets it, so a changed
     * base_url takes effect only after a restart.
     */
    private static Api api;

    public interface Api {
        @POST("sign-up")
        Call<MyResponse> signUp(@Body BodySignUp body);

        @POST("sign-in")
        Call<ResponseSignIn> signIn(@Body BodySignIn body);

        /**
         * FormUrlEncoded endpoints send their fields as a form body, while sign-up and sign-in
         * send JSON built from their body objects.
         */
        @FormUrlEncoded
        @POST("forgot-password")
        Call<MyResponse> forgotPassword(@Field("email") String email);

        @FormUrlEncoded
        @POST("reset-password")
        Call<MyResponse> resetPassword(@Field("email") String email, @Field("code") String code,
                                       @Field("password") String password,
                                       @Field("confirmPassword") String confirmPassword);

        @GET("heart")
        Call<ResponseHeart> getHeart(@Header("Authorization") String token);

        /** Credits a bought pack of hearts. */
        @FormUrlEncoded
        @POST("heart")
        Call<MyResponse> addHeart(@Header("Authorization") String token, @Field("heart") int heart);

        @FormUrlEncoded
        @POST("order")
        Call<MyResponse> order(@Header("Authorization") String token, @Field("quantity") int quantity,
                               @Field("type") String type, @Field("instagramId") String instagramId);

        /**
         * Both values are sent as query parameters on the GET, for example
         * history?limit=20&offset=40.
         */
        @GET("history")
        Call<ResponseHistory> getHistory(@Header("Authorization") String token, @Query("limit") int limit,
                                         @Query("offset") int offset);
    }

    /**
     * synchronized so that two threads asking at the same time cannot build two clients.
     */
    public static synchronized Api getInstance() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(App.instance.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers on the main thread, also where Retrofit does not detect Android.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(Api.class);
        }
        return api;
    }
}
