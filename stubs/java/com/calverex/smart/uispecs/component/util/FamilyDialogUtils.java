// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.uispecs.component.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

/** The standard dialogs of the vendor pages. */
public final class FamilyDialogUtils {
    public interface ConfirmAndCancelListener {
        void onConfirmClick();

        void onCancelClick();
    }

    public interface SaveListener {
        boolean onConfirm(String input);

        void onCancel();
    }

    private FamilyDialogUtils() {
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, ConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), listener);
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirm, String cancel,
                                                    ConfirmAndCancelListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirm, (d, w) -> listener.onConfirmClick())
                .setNegativeButton(cancel, (d, w) -> listener.onCancelClick())
                .show();
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirm, String cancel,
                                                    BooleanConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, confirm, cancel, true, listener);
    }

    /**
     * Both listener results are ignored in this stub: AlertDialog closes on any button tap,
     * whereas the listener's own contract says only a true result closes it.
     */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirm, String cancel,
                                                    boolean cancelable, BooleanConfirmAndCancelListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(confirm, (d, w) -> listener.onConfirm(null))
                .setNegativeButton(cancel, (d, w) -> listener.onCancel(null))
                .show();
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, String confirm,
                                           ConfirmAndCancelListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirm, (d, w) -> listener.onConfirmClick())
                .show();
    }

    /**
     * The boolean from onConfirm is ignored in this stub; the AlertDialog closes on OK whatever it
     * returns.
     */
    public static Dialog showInputDialog(Context context, String title, String text, String hint, String name, SaveListener listener) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setText(name);
        return new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirm(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancel())
                .show();
    }

    /**
     * outsideCancelable is ignored in this stub, and onCancel is called with a null view.
     */
    public static Dialog showBottomCustomDialog(Activity activity, String title, String cancel, boolean cancelable,
                                                boolean outsideCancelable, View content, View.OnClickListener onCancel) {
        return new AlertDialog.Builder(activity).setTitle(title).setView(content).setCancelable(cancelable)
                .setNegativeButton(cancel, (d, w) -> onCancel.onClick(null))
                .show();
    }
}
