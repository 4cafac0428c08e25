/*
 * Lets a user request a password reset code by email. sendResetCode trims and validates the
 * address, shows a LoadingDialog, and enqueues an ApiClient.forgotPassword call. A response body
 * with code 200 opens ResetPasswordActivity with the email and closes this screen. Any other body
 * toasts the server message, and a missing body or a failed call toasts a generic error. The send
 * button and the keyboard GO action both lead to sendResetCode.
 */
package com.landenix.like4like.ui;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.landenix.like4like.R;
import com.landenix.like4like.base.BaseActivity;
import com.landenix.like4like.model.MyResponse;

import unnamed.ActivityForgotPasswordBinding;
import unnamed.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.DebugConfig;
import unnamed.EmailValidator;
import unnamed.LoadingDialog;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity<ActivityForgotPasswordBinding>
        implements TextView.OnEditorActionListener {
    /**
     * Created in initViews, so a send can only work after that has run; both callbacks dismiss it
     * before showing any toast.
     */
    public LoadingDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initViews() {
        progressDialog = new LoadingDialog(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        binding.btnBack.setOnClickListener(this);
        binding.btnSendCode.setOnClickListener(this);
        binding.edtEmail.setOnEditorActionListener(this);
    }

    public final void sendResetCode() {
        // Trimming keeps stray spaces around the address from failing validation or being sent to
        // the server.
        String email = binding.edtEmail.getText().toString().trim();
        // An invalid address never reaches the network and only shows the format hint in the else
        // branch.
        if (EmailValidator.isValid(email)) {
            progressDialog.show(getString(R.string.send_code));
            if (DebugConfig.DEBUG) {
                Log.d("devtag", "sendCode: " + email);
            }
            // Retrofit's enqueue returns at once, and the result arrives later in one of the two
            // callbacks below.
            ApiClient.getInstance().forgotPassword(email).enqueue(new Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                    // Checking isShowing first avoids dismissing a dialog that is already closed.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    MyResponse body = response.body();
                    Toast toast;
                    if (body != null) {
                        if (body.getCode() == 200) {
                            Intent intent = new Intent(ForgotPasswordActivity.this, ResetPasswordActivity.class);
                            // ResetPasswordActivity reads the address back under the same "email"
                            // key and sends it with the reset request.
                            intent.putExtra("email", email);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // The screen closes on success, but the server message toast below is
                            // still built and shown.
                            finish();
                        }
                        // Every body gets its message toasted, whether or not the code is 200.
                        toast = Toast.makeText(ForgotPasswordActivity.this, body.getMessage(), Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(ForgotPasswordActivity.this, R.string.error, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(ForgotPasswordActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, R.string.enter_the_correct_email_format, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            sendResetCode();
        }
        // Returning true consumes every editor action, not only GO.
        return true;
    }

    @Override
    public void handleClick(int viewId) {
        if (viewId == R.id.btnSendCode) {
            sendResetCode();
        } else if (viewId == R.id.btnBack) {
            onBackPressed();
        }
    }
}
