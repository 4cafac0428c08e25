/*
 * Binding of the reset-password screen: the emailed code, the new password typed twice, and the
 * back and reset buttons, all found by id under the given root. The fields are final and looked up
 * once, so a view replaced later would not be picked up.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.landenix.like4like.R;

/**
 * The bound views of activity_reset_password, as data binding would generate them.
 */
public class ActivityResetPasswordBinding {
    public final EditText edtCode, edtNewPassword, edtConfirmPassword;
    public final Button btnBack, btnReset;

    public ActivityResetPasswordBinding(View root) {
        edtCode = root.findViewById(R.id.edtCode);
        edtNewPassword = root.findViewById(R.id.edtNewPassword);
        edtConfirmPassword = root.findViewById(R.id.edtConfirmPassword);
        btnBack = root.findViewById(R.id.btnBack);
        btnReset = root.findViewById(R.id.btnReset);
    }
}
