/*
 * Binding of the sign-in screen: the user name and password fields, plus the sign-in,
 * forgot-password and sign-up buttons. The tests drive the screen through these public fields,
 * typing text and calling performClick, so renaming a field breaks them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.landenix.like4like.R;

/**
 * The bound views of activity_sign_in, as data binding would generate them.
 */
public class ActivitySignInBinding {
    public final EditText edtUserName, edtPassword;
    public final Button btnSignIn, btnForgotPassword, btnSignUp;

    public ActivitySignInBinding(View root) {
        edtUserName = root.findViewById(R.id.edtUserName);
        edtPassword = root.findViewById(R.id.edtPassword);
        btnSignIn = root.findViewById(R.id.btnSignIn);
        btnForgotPassword = root.findViewById(R.id.btnForgotPassword);
        btnSignUp = root.findViewById(R.id.btnSignUp);
    }
}
