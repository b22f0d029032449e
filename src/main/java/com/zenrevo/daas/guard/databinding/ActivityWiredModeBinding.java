/*
 * Gives typed references to the views of the activity_wired_mode layout, so callers use fields
 * instead of repeated id lookups. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required child by id, wraps the included
 * top section in its own BaseTopBinding, and calls the private constructor only when every lookup
 * succeeded. A built binding never changes: every field points into the one view tree whose root
 * getRoot returns.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityWiredModeBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts the given root to LinearLayout, so a root of any
     * other type ends in ClassCastException rather than a binding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancelDistributionNet;

    @NonNull
    public final Button btnStartDistributionNet;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final ImageView ivAddDeviceTip;

    @NonNull
    public final ImageView ivSearching;

    /**
     * This is a nested binding rather than a View. bind builds it from the view found under
     * R.id.layoutTop, and callers reach the views inside that included section through its fields.
     */
    @NonNull
    public final BaseTopBinding layoutTop;

    @NonNull
    public final LinearLayout llStartSearch;

    @NonNull
    public final LinearLayout llStartTip;

    @NonNull
    public final LinearLayout llhasDevice;

    @NonNull
    public final ProgressBar mProgressBar;

    @NonNull
    public final RecyclerView myRecy;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView tvAddDeviceTip;

    @NonNull
    public final TextView tvStepTip;

    /**
     * Private, so instances come only from bind, which has already rejected every null argument.
     * The constructor only stores references and does no lookups.
     */
    private ActivityWiredModeBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancelDistributionNet, @NonNull Button btnStartDistributionNet,
            @NonNull CheckBox checkbox, @NonNull ImageView ivAddDeviceTip,
            @NonNull ImageView ivSearching, @NonNull BaseTopBinding layoutTop,
            @NonNull LinearLayout llStartSearch, @NonNull LinearLayout llStartTip,
            @NonNull LinearLayout llhasDevice, @NonNull ProgressBar mProgressBar,
            @NonNull RecyclerView myRecy, @NonNull TextView tip, @NonNull TextView tvAddDeviceTip,
            @NonNull TextView tvStepTip) {
        this.rootView = rootView;
        this.btnCancelDistributionNet = btnCancelDistributionNet;
        this.btnStartDistributionNet = btnStartDistributionNet;
        this.checkbox = checkbox;
        this.ivAddDeviceTip = ivAddDeviceTip;
        this.ivSearching = ivSearching;
        this.layoutTop = layoutTop;
        this.llStartSearch = llStartSearch;
        this.llStartTip = llStartTip;
        this.llhasDevice = llhasDevice;
        this.mProgressBar = mProgressBar;
        this.myRecy = myRecy;
        this.tip = tip;
        this.tvAddDeviceTip = tvAddDeviceTip;
        this.tvStepTip = tvStepTip;
    }

    /**
     * Returns the same root object on every call. For a binding made by inflate this is the newly
     * inflated view, never the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no parent to resolve
     * its layout_ attributes against.
     */
    @NonNull
    public static ActivityWiredModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, because addView is called on it
     * directly. With false, a given parent only supplies layout parameters for the inflated root.
     */
    @NonNull
    public static ActivityWiredModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes attachToRoot false. LayoutInflater then returns the inflated view itself
        // rather than the parent, which is the root bind needs. Attaching is done by hand just
        // below.
        View root = inflater.inflate(R.layout.activity_wired_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the 14 required views in a fixed order and stops at the first one absent, so only
     * that one is reported. Works on any already-inflated tree of this layout, not only on trees
     * created by inflate.
     */
    @NonNull
    public static ActivityWiredModeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so that after a break the code below the
        // block knows which view was missing.
        int id;
        // Each failed lookup breaks out of this labeled block. The block ends in a return, so
        // control reaches the code after it only when a required view was missing.
        missingId: {
            id = R.id.btn_cancel_distribution_net;
            Button btnCancelDistributionNet = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelDistributionNet == null) {
                break missingId;
            }

            id = R.id.btn_start_distribution_net;
            Button btnStartDistributionNet = ViewBindings.findChildViewById(rootView, id);
            if (btnStartDistributionNet == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.ivAddDeviceTip;
            ImageView ivAddDeviceTip = ViewBindings.findChildViewById(rootView, id);
            if (ivAddDeviceTip == null) {
                break missingId;
            }

            id = R.id.iv_searching;
            ImageView ivSearching = ViewBindings.findChildViewById(rootView, id);
            if (ivSearching == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            // The included section is found as a plain View and then handed to
            // BaseTopBinding.bind, which resolves the views inside it.
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

            id = R.id.ll_start_search;
            LinearLayout llStartSearch = ViewBindings.findChildViewById(rootView, id);
            if (llStartSearch == null) {
                break missingId;
            }

            id = R.id.ll_start_tip;
            LinearLayout llStartTip = ViewBindings.findChildViewById(rootView, id);
            if (llStartTip == null) {
                break missingId;
            }

            id = R.id.llhasDevice;
            LinearLayout llhasDevice = ViewBindings.findChildViewById(rootView, id);
            if (llhasDevice == null) {
                break missingId;
            }

            id = R.id.mProgressBar;
            ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            id = R.id.myRecy;
            RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
            if (myRecy == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tvAddDeviceTip;
            TextView tvAddDeviceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDeviceTip == null) {
                break missingId;
            }

            id = R.id.tv_step_tip;
            TextView tvStepTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTip == null) {
                break missingId;
            }

            // The root cast happens only here, after all lookups, so a missing child is reported
            // before a wrong root type would be.
            return new ActivityWiredModeBinding((LinearLayout) rootView, btnCancelDistributionNet,
                    btnStartDistributionNet, checkbox, ivAddDeviceTip, ivSearching,
                    binding_layoutTop, llStartSearch, llStartTip, llhasDevice, mProgressBar,
                    myRecy, tip, tvAddDeviceTip, tvStepTip);
        }
        // getResourceName turns the numeric id back into its package:type/entry name. For example,
        // if tv_step_tip is absent, the message ends with that id's full name rather than an
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
