/*
 * Signs a user in with an email and password. signIn checks that both fields are non-empty, posts
 * a BodySignIn through ApiClient with a LoadingDialog showing, and on code 200 stores the token
 * and opens OrderActivity. Forgot password opens its own screen, and sign-up is started for a
 * result whose returned credentials fill the two fields. The sign-in button and the GO action on
 * the password field both call signIn.
 */
package com.landenix.like4like.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.landenix.like4like.R;
import com.landenix.like4like.base.BaseActivity;
import com.landenix.like4like.model.sign_in.BodySignIn;
import com.landenix.like4like.model.sign_in.Data;
import com.landenix.like4like.model.sign_in.ResponseSignIn;

import unnamed.ActivitySignInBinding;
import unnamed.ApiClient;
import unnamed.AppPreferences;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.LoadingDialog;
import retrofit2.Response;

public class SignInActivity extends BaseActivity<ActivitySignInBinding>
        implements TextView.OnEditorActionListener {
    public LoadingDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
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
        binding.btnForgotPassword.setOnClickListener(this);
        binding.btnSignUp.setOnClickListener(this);
        binding.btnSignIn.setOnClickListener(this);
        binding.edtPassword.setOnEditorActionListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void handleClick(int viewId) {
        switch (viewId) {
            case R.id.btnSignIn:
                signIn();
                break;
            case R.id.btnForgotPassword:
                openActivity(ForgotPasswordActivity.class, false);
                break;
            case R.id.btnSignUp:
                // Request code 1 is the one onActivityResult checks for before reading the
                // returned credentials.
                startActivityForResult(new Intent(SignInActivity.this, SignUpActivity.class), 1);
                break;
        }
    }

    public final void signIn() {
        boolean isSignIn = false;
        String email = binding.edtUserName.getText().toString().trim();
        String password = binding.edtPassword.getText().toString().trim();
        // Only emptiness is checked here; unlike the forgot-password screen, the email format is
        // not validated.
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, R.string.enter_user_name_pass_word, Toast.LENGTH_SHORT).show();
        } else {
            isSignIn = true;
        }

        if (isSignIn) {
            progressDialog.show(getString(R.string.sign_in));
            ApiClient.getInstance().signIn(new BodySignIn(email, password)).enqueue(new Callback<ResponseSignIn>() {
                @Override
                public void onResponse(Call<ResponseSignIn> call, Response<ResponseSignIn> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ResponseSignIn body = response.body();
                    if (body != null) {
                        if (body.getCode() == 200) {
                            Data data = body.getData();
                            // Example: token type "Bearer" and access token "xyz" are stored as
                            // "Bearer xyz", the exact string the other screens send as the token.
                            String tokenCode = data.getTokenType() + " " + data.getAccessToken();
                            AppPreferences.instance.preferences.edit().putString("token", tokenCode).apply();
                            openActivity(OrderActivity.class, true);
                        } else {
                            // A non-200 body keeps the user on this screen and shows the server's
                            // message.
                            Toast.makeText(SignInActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SignInActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseSignIn> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(SignInActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fields are filled only when sign-up returned RESULT_OK with data; the user still has
        // to tap sign in.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String userName = data.getStringExtra("user_name");
            String passWord = data.getStringExtra("pass_word");
            binding.edtUserName.setText(userName);
            binding.edtPassword.setText(passWord);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            signIn();
        }
        // Returning true consumes every editor action on the password field, not only GO.
        return true;
    }
}
