/*
 * Gives typed access to the views of the activity_create_scenen_type layout: a back image, two
 * more images, a container row, two RelativeLayout rows, two text views and an untyped view. The
 * inflate methods inflate the layout and pass its root to bind. bind checks the nine child ids in
 * a fixed order and builds an instance only when every one is present, so the public fields of a
 * constructed binding are never null. The root must be a LinearLayout, because bind casts it.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityCreateScenenTypeBinding implements ViewBinding {
    /**
     * This is the root LinearLayout produced by the cast in bind, and getRoot returns it
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv11;

    @NonNull
    public final LinearLayout llAmIf;

    /**
     * Despite its text-view-like name, this field is a RelativeLayout, as is tvAmIf1 below, so
     * both are used as containers.
     */
    @NonNull
    public final RelativeLayout tvAmIf;

    @NonNull
    public final RelativeLayout tvAmIf1;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvName;

    /**
     * This field is typed only as View, so any widget class under view2 is accepted and only View
     * methods are available on it.
     */
    @NonNull
    public final View view2;

    /**
     * The constructor is private, so instances exist only after bind has found all nine children.
     */
    private ActivityCreateScenenTypeBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView imgBack, @NonNull ImageView iv1,
                                            @NonNull ImageView iv11, @NonNull LinearLayout llAmIf,
                                            @NonNull RelativeLayout tvAmIf,
                                            @NonNull RelativeLayout tvAmIf1,
                                            @NonNull TextView tvCancel, @NonNull TextView tvName,
                                            @NonNull View view2) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.iv1 = iv1;
        this.iv11 = iv11;
        this.llAmIf = llAmIf;
        this.tvAmIf = tvAmIf;
        this.tvAmIf1 = tvAmIf1;
        this.tvCancel = tvCancel;
        this.tvName = tvName;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateScenenTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout parameters are built for the root and it is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateScenenTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the root always comes back to this method. It is then added
        // to parent below when asked, and bound in both cases.
        View root = inflater.inflate(R.layout.activity_create_scenen_type, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateScenenTypeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.imgBack;
            // The generic lookup is cast to ImageView on assignment. A view of another class under
            // imgBack throws ClassCastException instead of being reported as missing.
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv11;
            ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
            if (iv11 == null) {
                break missingId;
            }

            id = R.id.llAmIf;
            LinearLayout llAmIf = ViewBindings.findChildViewById(rootView, id);
            if (llAmIf == null) {
                break missingId;
            }

            id = R.id.tvAmIf;
            // The lookups for tvAmIf and tvAmIf1 each need a RelativeLayout under their id; a
            // different class fails at the assignment.
            RelativeLayout tvAmIf = ViewBindings.findChildViewById(rootView, id);
            if (tvAmIf == null) {
                break missingId;
            }

            id = R.id.tvAmIf1;
            RelativeLayout tvAmIf1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAmIf1 == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout, and it runs only after all nine
            // lookups have passed.
            return new ActivityCreateScenenTypeBinding((LinearLayout) rootView, imgBack, iv1, iv11,
                    llAmIf, tvAmIf, tvAmIf1, tvCancel, tvName, view2);
        }
        // id still holds the id that failed. For example, if imgBack, iv1 and iv11 are found but
        // llAmIf is absent, the message ends with llAmIf's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
