/*
 * Binding of the sign-up screen: the email, user name, password and confirmation fields, with back
 * and sign-up buttons, found by id. AccountTest fills these fields and fires the confirmation
 * field's editor action, so it depends on these field names.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.landenix.like4like.R;

/**
 * The bound views of activity_sign_up, as data binding would generate them.
 */
public class ActivitySignUpBinding {
    public final EditText edtEmail, edtUserName, edtPassword, edtConfirmPassword;
    public final Button btnBack, btnSignUp;

    public ActivitySignUpBinding(View root) {
        edtEmail = root.findViewById(R.id.edtEmail);
        edtUserName = root.findViewById(R.id.edtUserName);
        edtPassword = root.findViewById(R.id.edtPassword);
        edtConfirmPassword = root.findViewById(R.id.edtConfirmPassword);
        btnBack = root.findViewById(R.id.btnBack);
        btnSignUp = root.findViewById(R.id.btnSignUp);
    }
}
