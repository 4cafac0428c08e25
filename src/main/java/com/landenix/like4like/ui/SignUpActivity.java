/*
 * Collects email, user name and password from the sign-up form, checks them locally, and sends a
 * registration request through ApiClient. A tap on the sign-up button and the GO action on the
 * confirm-password field both lead to attemptSignUp, which shows the loading dialog while the
 * asynchronous call runs. On a server code of 200 the activity hands the user name and password
 * back to its caller as a RESULT_OK intent and finishes. Any other reply shows the server's
 * message or a generic error toast.
 */
package com.landenix.like4like.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.landenix.like4like.R;
import com.landenix.like4like.base.BaseActivity;
import com.landenix.like4like.model.MyResponse;
import com.landenix.like4like.model.sign_up.BodySignUp;

import unnamed.ActivitySignUpBinding;
import unnamed.ApiClient;
import unnamed.EmailValidator;
import unnamed.LoadingDialog;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class SignUpActivity extends BaseActivity<ActivitySignUpBinding> implements TextView.OnEditorActionListener {
    public LoadingDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    public void initViews() {
        // Created here because the dialog takes this activity as its context; attemptSignUp and
        // both network callbacks dereference it.
        progressDialog = new LoadingDialog(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // This activity is the click listener for both buttons, and the id switch in handleClick
        // picks the action.
        binding.btnBack.setOnClickListener(this);
        binding.btnSignUp.setOnClickListener(this);
        // Lets the keyboard's GO action on the last field submit the form without tapping the
        // button; see onEditorAction.
        binding.edtConfirmPassword.setOnEditorActionListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void handleClick(int id) {
        switch (id) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnSignUp:
                attemptSignUp();
                break;
        }
    }

    private void attemptSignUp() {
        // Values are trimmed, so a field holding only spaces counts as empty, and the trimmed
        // password is what gets sent and returned to the caller.
        String email = binding.edtEmail.getText().toString().trim();
        String userName = binding.edtUserName.getText().toString().trim();
        String password = binding.edtPassword.getText().toString().trim();
        String confirmPass = binding.edtConfirmPassword.getText().toString().trim();

        boolean valid = false;
        // Checks run in order and only the first failing one shows a toast; for example, an empty
        // user name together with a malformed email reports missing fields, not the email format.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPass)) {
            Toast.makeText(SignUpActivity.this, R.string.enter_all_fields, Toast.LENGTH_SHORT).show();
        } else if (!EmailValidator.isValid(email)) {
            Toast.makeText(SignUpActivity.this, R.string.enter_the_correct_email_format, Toast.LENGTH_SHORT).show();
        } else if (!password.equals(confirmPass)) {
            Toast.makeText(SignUpActivity.this, R.string.password_incorrect, Toast.LENGTH_SHORT).show();
        } else valid = true;
        if (valid) {
            progressDialog.show(getString(R.string.sign_up));
            // The call is enqueued, so the callbacks run later using the captured trimmed values
            // rather than reading the fields again.
            ApiClient.getInstance().signUp(new BodySignUp(userName, password, confirmPass, email)).enqueue(new Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Retrofit gives a null body for an unsuccessful HTTP status, which leads to
                    // the generic error toast below.
                    MyResponse body = response.body();
                    Toast toast;
                    if (body != null) {
                        // Only code 200 in the body counts as success; any other code keeps the
                        // screen open and just shows the server's message.
                        if (body.getCode() == 200) {
                            Intent intent = new Intent();
                            intent.putExtra("user_name", userName);
                            intent.putExtra("pass_word", password);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        // Built and shown after finish() on success as well, so the user still
                        // sees the server's message as the screen closes.
                        toast = Toast.makeText(SignUpActivity.this, body.getMessage(), Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(SignUpActivity.this, R.string.error, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable throwable) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(SignUpActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            attemptSignUp();
        }

        // Returning true for every action id marks the event handled, including actions other than
        // GO.
        return true;
    }
}
