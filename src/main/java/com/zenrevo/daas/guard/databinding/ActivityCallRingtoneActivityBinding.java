/*
 * Binds the activity_call_ringtone_activity layout to a LinearLayout root, an included top bar and
 * five LinearLayout rows. inflate creates the tree and delegates to bind. bind checks the children
 * in order, starting with the top bar, and throws on the first one missing, so no instance exists
 * with a null field.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityCallRingtoneActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Stored as a BaseTopBinding, so callers reach the top bar's inner views through this object
     * rather than through a View field.
     */
    @NonNull
    public final BaseTopBinding layoutTop;

    @NonNull
    public final LinearLayout llBackstage;

    @NonNull
    public final LinearLayout llHuaweiSuspension;

    @NonNull
    public final LinearLayout llOptimization;

    @NonNull
    public final LinearLayout llSuspension;

    @NonNull
    public final LinearLayout llXiaomiSuspension;

    /**
     * Only bind calls this, after each argument has passed its null check.
     */
    private ActivityCallRingtoneActivityBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTopBinding layoutTop, @NonNull LinearLayout llBackstage,
            @NonNull LinearLayout llHuaweiSuspension, @NonNull LinearLayout llOptimization,
            @NonNull LinearLayout llSuspension, @NonNull LinearLayout llXiaomiSuspension) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.llBackstage = llBackstage;
        this.llHuaweiSuspension = llHuaweiSuspension;
        this.llOptimization = llOptimization;
        this.llSuspension = llSuspension;
        this.llXiaomiSuspension = llXiaomiSuspension;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallRingtoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallRingtoneActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root itself; with
        // attach set to true, the inflater would hand back the parent.
        View root = inflater.inflate(R.layout.activity_call_ringtone_activity, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallRingtoneActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // id is overwritten before each lookup, so after a break it names the first view not
        // found.
        missingId: {
            // The top bar is checked first, so a layout lacking both it and a row reports the top
            // bar's id.
            id = R.id.layoutTop;
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            // Wraps the included view; an exception from this call ends bind before any of the
            // rows are looked up.
            BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

            id = R.id.llBackstage;
            LinearLayout llBackstage = ViewBindings.findChildViewById(rootView, id);
            if (llBackstage == null) {
                break missingId;
            }

            id = R.id.llHuaweiSuspension;
            LinearLayout llHuaweiSuspension = ViewBindings.findChildViewById(rootView, id);
            if (llHuaweiSuspension == null) {
                break missingId;
            }

            id = R.id.llOptimization;
            LinearLayout llOptimization = ViewBindings.findChildViewById(rootView, id);
            if (llOptimization == null) {
                break missingId;
            }

            id = R.id.llSuspension;
            LinearLayout llSuspension = ViewBindings.findChildViewById(rootView, id);
            if (llSuspension == null) {
                break missingId;
            }

            id = R.id.llXiaomiSuspension;
            LinearLayout llXiaomiSuspension = ViewBindings.findChildViewById(rootView, id);
            if (llXiaomiSuspension == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of a different type throws
            // ClassCastException here instead of producing a binding.
            return new ActivityCallRingtoneActivityBinding((LinearLayout) rootView,
                    binding_layoutTop, llBackstage, llHuaweiSuspension, llOptimization,
                    llSuspension, llXiaomiSuspension);
        }
        // Converts the failing id into its resource name, for example package:id/llOptimization
        // when that is the first view absent, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
