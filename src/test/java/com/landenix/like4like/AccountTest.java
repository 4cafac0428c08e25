/*
 * Robolectric tests of the account screens, driven through their binding fields and checked by the
 * screens each one starts or toasts, and by calling ApiClient directly. Each test calls Host.start
 * first; Host.server creates users ahead of time and exposes the reset codes it issued.
 * Host.waitFor is used wherever a result depends on a server answer, while checks that need no
 * answer, such as the empty-field toast, assert at once.
 */
package com.landenix.like4like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.landenix.like4like.model.sign_in.BodySignIn;
import com.landenix.like4like.ui.ForgotPasswordActivity;
import com.landenix.like4like.ui.OrderActivity;
import com.landenix.like4like.ui.ResetPasswordActivity;
import com.landenix.like4like.ui.SignInActivity;
import com.landenix.like4like.ui.SignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private static void toast(String text) throws InterruptedException {
        // Only the latest toast's text is compared, so an earlier toast with the same text also
        // satisfies this check.
        Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int signInCode(String name, String password) throws Exception {
        // execute runs synchronously, and body() is null for a non-2xx HTTP status, which would
        // throw here; expected failures such as 400 must therefore arrive as a code in the body.
        return ApiClient.getInstance().signIn(new BodySignIn(name, password)).execute().body().getCode();
    }

    @Test
    public void signUpFillsTheSignInScreen() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.binding.btnSignUp.performClick();
        ShadowActivity.IntentForResult request = shadowOf(signIn).getNextStartedActivityForResult();
        // Sign-up is started for a result with request code 1; that result is how the new
        // account's details reach this screen.
        assertEquals(1, request.requestCode);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, request.intent).setup().get();
        signUp.binding.edtEmail.setText("ann@example.com");
        signUp.binding.edtUserName.setText("ann");
        signUp.binding.edtPassword.setText("pass1");
        signUp.binding.edtConfirmPassword.setText("pass1");
        // Submits through the keyboard's Go action instead of the button, so this test also covers
        // that path.
        signUp.binding.edtConfirmPassword.onEditorAction(EditorInfo.IME_ACTION_GO);
        Host.waitFor(signUp::isFinishing);
        // Activities built separately in Robolectric do not pass results to each other, so the
        // sign-up result is fed back by hand with the same request intent.
        shadowOf(signIn).receiveResult(request.intent, shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());
        assertEquals("ann", signIn.binding.edtUserName.getText().toString());
        assertEquals("pass1", signIn.binding.edtPassword.getText().toString());
        // Signing in with the email confirms that the account was created and that the email works
        // as the sign-in name.
        assertEquals(200, signInCode("ann@example.com", "pass1"));
    }

    @Test
    public void signInStoresTheTokenAndOpensOrders() throws Exception {
        // The user is created through Host.server, so only the sign-in screen is under test here.
        Host.server.signUp("bob", "bob@example.com", "secret", "secret");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.binding.edtUserName.setText("bob");
        signIn.binding.edtPassword.setText("secret");
        signIn.binding.edtPassword.onEditorAction(EditorInfo.IME_ACTION_GO);
        Host.waitFor(signIn::isFinishing);
        assertEquals(OrderActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        // The token is used exactly as stored; the 200 from getHeart shows that it works as the
        // Authorization header.
        String token = AppPreferences.instance.preferences.getString("token", "");
        assertEquals(200, ApiClient.getInstance().getHeart(token).execute().body().getCode());
    }

    @Test
    public void forgotPasswordOpensTheResetScreen() throws Exception {
        Host.server.signUp("cat", "cat@example.com", "secret", "secret");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.binding.edtEmail.setText("cat@example.com");
        forgot.binding.btnSendCode.performClick();
        Host.waitFor(forgot::isFinishing);
        Intent next = shadowOf(forgot).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cat@example.com", next.getStringExtra("email"));
        // The code recorded for this email has six characters.
        assertEquals(6, Host.server.resetCodes.get("cat@example.com").length());
    }

    @Test
    public void resetPasswordSetsTheNewPassword() throws Exception {
        Host.server.signUp("dan", "dan@example.com", "old", "old");
        // Requested directly through the API so that a code exists before the reset screen opens.
        ApiClient.getInstance().forgotPassword("dan@example.com").execute();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                new Intent().putExtra("email", "dan@example.com")).setup().get();
        reset.binding.edtCode.setText(Host.server.resetCodes.get("dan@example.com"));
        reset.binding.edtNewPassword.setText("new");
        reset.binding.edtConfirmPassword.setText("new");
        reset.binding.btnReset.performClick();
        Host.waitFor(reset::isFinishing);
        assertEquals(200, signInCode("dan", "new"));
        // The old password now fails with 400, which shows the reset replaced it rather than
        // adding a second password.
        assertEquals(400, signInCode("dan", "old"));
    }

    @Test
    public void errorsShowTheirMessagesAndStay() throws Exception {
        Host.server.signUp("eve", "eve@example.com", "secret", "secret");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.binding.edtUserName.setText("eve");
        // With the password still empty, the check happens before any request, so the toast is
        // asserted at once without waiting.
        signIn.binding.btnSignIn.performClick();
        assertEquals(signIn.getString(R.string.enter_user_name_pass_word), ShadowToast.getTextOfLatestToast());
        signIn.binding.edtPassword.setText("wrong");
        signIn.binding.btnSignIn.performClick();
        // A wrong password reaches the server, so the message appears only after the answer, which
        // is why toast waits.
        toast("Wrong user name or password");

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // "eve" fails the email pattern, and the passwords a and b also differ; the email toast
        // appearing first shows that the email is checked first.
        signUp.binding.edtEmail.setText("eve");
        signUp.binding.edtUserName.setText("fay");
        signUp.binding.edtPassword.setText("a");
        signUp.binding.edtConfirmPassword.setText("b");
        signUp.binding.btnSignUp.performClick();
        assertEquals(signIn.getString(R.string.enter_the_correct_email_format), ShadowToast.getTextOfLatestToast());
        // With a valid email, the mismatched passwords now produce the password_incorrect toast,
        // still without any request.
        signUp.binding.edtEmail.setText("fay@example.com");
        signUp.binding.btnSignUp.performClick();
        assertEquals(signIn.getString(R.string.password_incorrect), ShadowToast.getTextOfLatestToast());

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.binding.edtEmail.setText("eve");
        forgot.binding.btnSendCode.performClick();
        assertEquals(signIn.getString(R.string.enter_the_correct_email_format), ShadowToast.getTextOfLatestToast());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                new Intent().putExtra("email", "eve@example.com")).setup().get();
        // A code that was never issued; the server's rejection text comes back as the toast.
        reset.binding.edtCode.setText("000000");
        reset.binding.edtNewPassword.setText("a");
        reset.binding.edtConfirmPassword.setText("a");
        reset.binding.btnReset.performClick();
        toast("Wrong reset code");
        // No screen finished and no activity was started, so every error left the user on the
        // screen they were on.
        assertFalse(signIn.isFinishing() || signUp.isFinishing() || forgot.isFinishing() || reset.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
