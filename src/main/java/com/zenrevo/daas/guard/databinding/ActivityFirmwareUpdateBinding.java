/*
 * Binds the activity_firmware_update layout, giving typed access to its child views, with the
 * included title bar exposed as a BaseTopBinding. inflate creates the tree from the resource and
 * delegates to bind; bind resolves each of the nine children by id and only then calls the private
 * constructor. A missing child stops bind with an exception, so a returned binding never has a
 * null field.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Holds references only; nothing here changes the views, and every field is fixed once bind
 * succeeds.
 */
public final class ActivityFirmwareUpdateBinding implements ViewBinding {
    /**
     * The outermost view of the layout; bind casts it to LinearLayout, so the layout's root
     * element must be that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView currentVersion;

    @NonNull
    public final AppCompatImageView imageViewProgress;

    @NonNull
    public final LinearLayout llHasUpdate;

    /**
     * A separate child found under the id llroot, distinct from rootView: findChildViewById never
     * matches the root itself, so this id must sit on a descendant.
     */
    @NonNull
    public final LinearLayout llroot;

    /**
     * The field uses camel case while the lookup uses R.id.rl_title_top; the view found there is
     * wrapped by BaseTopBinding.
     */
    @NonNull
    public final BaseTopBinding rlTitleTop;

    /**
     * Looked up with R.id.switch_check; typed as the platform Switch, not an AppCompat variant.
     */
    @NonNull
    public final Switch switchCheck;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvVerSw;

    @NonNull
    public final TextView tvVersionTip;

    /**
     * Stores the references as given; all validation lives in bind.
     */
    private ActivityFirmwareUpdateBinding(@NonNull LinearLayout rootView,
        @NonNull TextView currentVersion, @NonNull AppCompatImageView imageViewProgress,
        @NonNull LinearLayout llHasUpdate, @NonNull LinearLayout llroot,
        @NonNull BaseTopBinding rlTitleTop, @NonNull Switch switchCheck, @NonNull TextView tvUpdate,
        @NonNull TextView tvVerSw, @NonNull TextView tvVersionTip) {
        this.rootView = rootView;
        this.currentVersion = currentVersion;
        this.imageViewProgress = imageViewProgress;
        this.llHasUpdate = llHasUpdate;
        this.llroot = llroot;
        this.rlTitleTop = rlTitleTop;
        this.switchCheck = switchCheck;
        this.tvUpdate = tvUpdate;
        this.tvVerSw = tvVerSw;
        this.tvVersionTip = tvVersionTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is always false so the returned view is the layout
        // root itself; attaching, when asked, is done by addView below.
        View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Falling out of this labelled block, rather than returning from it, means one lookup came
        // back null.
        missingId: {
            id = R.id.currentVersion;
            TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
            if (currentVersion == null) {
                break missingId;
            }

            id = R.id.imageViewProgress;
            AppCompatImageView imageViewProgress = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProgress == null) {
                break missingId;
            }

            id = R.id.llHasUpdate;
            LinearLayout llHasUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llHasUpdate == null) {
                break missingId;
            }

            id = R.id.llroot;
            LinearLayout llroot = ViewBindings.findChildViewById(rootView, id);
            if (llroot == null) {
                break missingId;
            }

            id = R.id.rl_title_top;
            View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleTop == null) {
                break missingId;
            }
            // Runs only after the null check above, so BaseTopBinding.bind always gets a real
            // view.
            BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

            id = R.id.switch_check;
            Switch switchCheck = ViewBindings.findChildViewById(rootView, id);
            if (switchCheck == null) {
                break missingId;
            }

            id = R.id.tvUpdate;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tvVerSw;
            TextView tvVerSw = ViewBindings.findChildViewById(rootView, id);
            if (tvVerSw == null) {
                break missingId;
            }

            id = R.id.tvVersionTip;
            TextView tvVersionTip = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionTip == null) {
                break missingId;
            }

            return new ActivityFirmwareUpdateBinding((LinearLayout) rootView, currentVersion,
                    imageViewProgress, llHasUpdate, llroot, binding_rlTitleTop, switchCheck,
                    tvUpdate, tvVerSw, tvVersionTip);
        }
        // For example, if llHasUpdate is absent, id still equals R.id.llHasUpdate when the block
        // is left, and the message carries that id's full resource name; later ids are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
