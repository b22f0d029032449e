/*
 * Shows a non-cancelable rationale dialog whose two buttons report acceptance or denial to an
 * InnerRationaleCallbacks. A caller passes either a ready Dialog, which onCreateDialog returns
 * unchanged, or a RationaleBean whose theme, button texts and message build an AlertDialog. The
 * fragment is the click listener for both buttons. It forwards the choice and then dismisses
 * itself. The context comes from the constructor, or from onAttach when none was given.
 */
package com.calverex.utilscore.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.calverex.utilscore.bean.RationaleBean;
import com.calverex.utilscore.callback.InnerRationaleCallbacks;

public class RationaleDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    public static final String TAG = "RationaleDialogFragment";

    private RationaleBean rationale;

    private Dialog dialog;

    private Context context;

    private InnerRationaleCallbacks callbacks;

    public RationaleDialogFragment() {

    }

    public RationaleDialogFragment(Context context, RationaleBean data, InnerRationaleCallbacks callbacks) {
        this.rationale = data;
        this.callbacks = callbacks;
        this.context = context;
    }

    public RationaleDialogFragment(Context context, Dialog dialog, InnerRationaleCallbacks callbacks) {
        this.dialog = dialog;
        this.callbacks = callbacks;
        this.context = context;
    }

    public static RationaleDialogFragment newInstance(Context context, RationaleBean data, InnerRationaleCallbacks callbacks) {
        return new RationaleDialogFragment(context, data, callbacks);
    }

    public static RationaleDialogFragment newInstance(Context context, Dialog dialog, InnerRationaleCallbacks callbacks) {
        return new RationaleDialogFragment(context, dialog, callbacks);
    }

    /**
     * Once the manager has saved its state, show would throw from its fragment commit. This call
     * instead returns silently, so no dialog appears and no callback fires.
     */
    public void showAllowingStateLoss (FragmentManager manager, String tag) {
        if (manager.isStateSaved()) {
            return;
        } else {
            this.show(manager, tag);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A constructor-supplied context is kept. The attach context only fills the gap so the
        // builders in onCreateDialog never get a null context.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A supplied Dialog takes precedence over any RationaleBean and is returned as is. The
        // cancelable flag and button wiring below are then never applied to it.
        if (dialog != null) {
            return dialog;
        }
        setCancelable(false);
        AlertDialog.Builder builder = null;
        // Only a positive theme id is used. For example, a theme of 0 falls through to the
        // unthemed builder.
        if(rationale != null && rationale.getmTheme() > 0){
            builder = new AlertDialog.Builder(context, rationale.getmTheme());
        } else {
            builder = new AlertDialog.Builder(context);
        }

        // With no bean given, one is built from the context alone so the texts below have a
        // source.
        if (rationale == null) {
            rationale = new RationaleBean(context);
        }
        return builder
                .setCancelable(false)
                .setPositiveButton(rationale.getmPositiveButtonText(), this)
                .setNegativeButton(rationale.getmNegativeButtonText(), this)
                .setMessage(rationale.getRationaleText())
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button other than positive counts as denial. A null callbacks object only skips
        // notification, and the dialog is still dismissed.
        if (which == Dialog.BUTTON_POSITIVE) {
            if(callbacks != null)
                callbacks.onRationaleAccepted();
        } else {
            if(callbacks != null)
                callbacks.onRationaleDenied();
        }
        dismiss();
    }
}
