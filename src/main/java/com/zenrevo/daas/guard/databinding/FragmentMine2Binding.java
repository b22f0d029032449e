/*
 * Binds the fragment_mine2 layout, whose root is a LinearLayout, and exposes fifteen required
 * views. Most of them are TextViews, along with a RoundedImageView from a third-party library and
 * one custom FontTextView. inflate builds the tree and hands the root to bind. bind resolves each
 * id in field order and stops at the first one that is missing. The private constructor runs only
 * after every lookup succeeds, so each public field of a binding is non-null. getRoot returns the
 * LinearLayout for use as the fragment's view.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Each field's declared class must match the view class the layout uses for that id. bind assigns
 * through those types, so a mismatch fails with ClassCastException rather than a missing-view
 * error.
 */
public final class FragmentMine2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView in both the field and the lookup in bind, so the view under imgSetting
     * must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView imgSetting;

    @NonNull
    public final TextView imgSetting1;

    /**
     * Declared as plain View, so any widget class under the imgSetting2 id satisfies the lookup.
     */
    @NonNull
    public final View imgSetting2;

    @NonNull
    public final ImageView iv1;

    /**
     * RoundedImageView comes from the makeramen library, and the view under ivHead must be that
     * class for bind's assignment to succeed.
     */
    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final LinearLayout layoutMessage;

    @NonNull
    public final TextView layoutOpenControl;

    /**
     * Declared as the custom FontTextView, so the view under rlHead must be that class or a
     * subclass of it.
     */
    @NonNull
    public final FontTextView rlHead;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvFurnishing;

    @NonNull
    public final TextView tvMineIncomingCall;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvProblem;

    /**
     * Sixteen arguments, passed in the same order bind finds them. Adding a view means updating
     * the field list, this signature and the call in bind together.
     */
    private FragmentMine2Binding(@NonNull LinearLayout rootView, @NonNull TextView imgSetting,
            @NonNull TextView imgSetting1, @NonNull View imgSetting2, @NonNull ImageView iv1,
            @NonNull RoundedImageView ivHead, @NonNull LinearLayout layoutMessage,
            @NonNull TextView layoutOpenControl, @NonNull FontTextView rlHead, @NonNull TextView tvAbout,
            @NonNull TextView tvCode, @NonNull TextView tvFurnishing, @NonNull TextView tvMineIncomingCall,
            @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvProblem) {
        this.rootView = rootView;
        this.imgSetting = imgSetting;
        this.imgSetting1 = imgSetting1;
        this.imgSetting2 = imgSetting2;
        this.iv1 = iv1;
        this.ivHead = ivHead;
        this.layoutMessage = layoutMessage;
        this.layoutOpenControl = layoutOpenControl;
        this.rlHead = rlHead;
        this.tvAbout = tvAbout;
        this.tvCode = tvCode;
        this.tvFurnishing = tvFurnishing;
        this.tvMineIncomingCall = tvMineIncomingCall;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvProblem = tvProblem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false keeps the layout's own root as the return value.
        // The explicit addView below requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mine2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMine2Binding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below, which names the id of that view.
        int id;
        // Lookups go from imgSetting down to tvProblem. Only the first absent id is reported, so
        // fixing one missing view can reveal another one later in the sequence.
        missingId: {
            id = R.id.imgSetting;
            TextView imgSetting = ViewBindings.findChildViewById(rootView, id);
            if (imgSetting == null) {
                break missingId;
            }

            id = R.id.imgSetting1;
            TextView imgSetting1 = ViewBindings.findChildViewById(rootView, id);
            if (imgSetting1 == null) {
                break missingId;
            }

            id = R.id.imgSetting2;
            View imgSetting2 = ViewBindings.findChildViewById(rootView, id);
            if (imgSetting2 == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.ivHead;
            RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.layoutMessage;
            LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }

            id = R.id.layoutOpenControl;
            TextView layoutOpenControl = ViewBindings.findChildViewById(rootView, id);
            if (layoutOpenControl == null) {
                break missingId;
            }

            id = R.id.rlHead;
            FontTextView rlHead = ViewBindings.findChildViewById(rootView, id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.tvAbout;
            TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tvCode;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvFurnishing;
            TextView tvFurnishing = ViewBindings.findChildViewById(rootView, id);
            if (tvFurnishing == null) {
                break missingId;
            }

            id = R.id.tvMineIncomingCall;
            TextView tvMineIncomingCall = ViewBindings.findChildViewById(rootView, id);
            if (tvMineIncomingCall == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvProblem;
            TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
            if (tvProblem == null) {
                break missingId;
            }

            // Reached only after all fifteen views are found. The root is then cast, which throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new FragmentMine2Binding((LinearLayout) rootView, imgSetting, imgSetting1, imgSetting2, iv1, ivHead,
                    layoutMessage, layoutOpenControl, rlHead, tvAbout, tvCode, tvFurnishing, tvMineIncomingCall,
                    tvName, tvPhone, tvProblem);
        }
        // The message uses the full resource name of the failed id rather than its integer value.
        // For example, an absent tvPhone is reported by its package:id/tvPhone name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
