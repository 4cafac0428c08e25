/*
 * Completes a password reset: the user enters the emailed code and a new password twice.
 * resetPassword checks that all three fields are filled and that both passwords match. It then
 * sends the email from the previous screen, the code and both passwords through
 * ApiClient.resetPassword with a LoadingDialog showing. A body with code 200 closes the screen;
 * any body's message is toasted, and a missing body or a failed call shows a generic error.
 */
package com.landenix.like4like.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.landenix.like4like.R;
import com.landenix.like4like.base.BaseActivity;
import com.landenix.like4like.model.MyResponse;

import unnamed.ActivityResetPasswordBinding;
import unnamed.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.LoadingDialog;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding>
        implements TextView.OnEditorActionListener {
    public LoadingDialog progressDialog;
    /**
     * Comes from the "email" extra set by ForgotPasswordActivity, and is null if the screen is
     * started without it.
     */
    public String email;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initViews() {
        email = getIntent().getStringExtra("email");
        progressDialog = new LoadingDialog(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        binding.btnBack.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        binding.edtConfirmPassword.setOnEditorActionListener(this);
    }

    public final void resetPassword() {
        // Set only when every check passes, so each failed check shows its own toast and sends
        // nothing.
        boolean isReset = false;
        String resetCode = binding.edtCode.getText().toString().trim();
        String newPassword = binding.edtNewPassword.getText().toString().trim();
        String confirmPassword = binding.edtConfirmPassword.getText().toString().trim();
        // The empty check runs first, so a blank field is reported before any password mismatch.
        if (TextUtils.isEmpty(resetCode) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(this, R.string.enter_all_fields, Toast.LENGTH_SHORT).show();
        } else if (newPassword.equals(confirmPassword)) {
            isReset = true;
        } else {
            Toast.makeText(this, R.string.password_incorrect, Toast.LENGTH_SHORT).show();
        }
        if (isReset) {
            progressDialog.show(getString(R.string.reset_password));
            // Both the new and the confirmed password are sent, along with the code and email.
            ApiClient.getInstance().resetPassword(email, resetCode, newPassword, confirmPassword)
                    .enqueue(new Callback<MyResponse>() {
                        @Override
                        public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            MyResponse body = response.body();
                            Toast toast;
                            if (body != null) {
                                if (body.getCode() == 200) {
                                    // On success the screen closes; otherwise it stays open so the
                                    // user can correct the code and try again.
                                    finish();
                                }
                                toast = Toast.makeText(ResetPasswordActivity.this, body.getMessage(), Toast.LENGTH_SHORT);
                            } else {
                                toast = Toast.makeText(ResetPasswordActivity.this, R.string.error, Toast.LENGTH_SHORT);
                            }
                            toast.show();
                        }

                        @Override
                        public void onFailure(Call<MyResponse> call, Throwable t) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(ResetPasswordActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void handleClick(int viewId) {
        if (viewId == R.id.btnBack) {
            onBackPressed();
        } else if (viewId == R.id.btnReset) {
            resetPassword();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            resetPassword();
        }
        // Returning true consumes every editor action on the confirm field, not only GO.
        return true;
    }
}
