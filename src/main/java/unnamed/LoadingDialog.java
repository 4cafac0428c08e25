/*
 * Progress dialog that Back cannot dismiss. show(message) sets the text before showing, and the
 * owner must dismiss it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner with a message, shown while a request runs.
 */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public void show(String message) {
        setMessage(message);
        show();
    }
}
