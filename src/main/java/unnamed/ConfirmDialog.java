/*
 * Shows an AlertDialog with the message and the platform's OK and Cancel labels; OK calls
 * onConfirm and Cancel calls onCancel. Closing the dialog with Back or a tap outside calls
 * neither, so a listener cannot count on one of the two running.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A question with OK and Cancel, answered to a Listener.
 */
public class ConfirmDialog {
    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private final Context context;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void show(String message, Listener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel())
                .show();
    }
}
