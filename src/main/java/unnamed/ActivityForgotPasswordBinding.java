/*
 * Holds the forgot-password screen's email field and its two buttons, looked up once by id under
 * the content root that BaseActivity passes in; an id absent from the layout leaves that field
 * null.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.landenix.like4like.R;

/**
 * The bound views of activity_forgot_password, as data binding would generate them.
 */
public class ActivityForgotPasswordBinding {
    public final EditText edtEmail;
    public final Button btnBack, btnSendCode;

    public ActivityForgotPasswordBinding(View root) {
        edtEmail = root.findViewById(R.id.edtEmail);
        btnBack = root.findViewById(R.id.btnBack);
        btnSendCode = root.findViewById(R.id.btnSendCode);
    }
}
