/*
 * Binds the activity_message_quarters layout to typed fields. The fields cover text views, red-dot
 * image views, several LinearLayout and RelativeLayout containers, a RecyclerView and a nested
 * BaseTopBinding for the included top section. Both inflate overloads produce the root view and
 * pass it to bind. bind searches for sixteen children in a fixed order and stops at the first one
 * it does not find. If all are found, the root and the sixteen results go to the private
 * constructor; otherwise a NullPointerException names the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Created only by bind through the private constructor; every field is final, so a binding always
 * reflects the one tree it was built from.
 */
public final class ActivityMessageQuartersBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the incoming root to that type; a root of another
     * type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView complaintIc;

    @NonNull
    public final TextView complaintTx;

    @NonNull
    public final ImageView imgRedDotApplyResult;

    @NonNull
    public final ImageView imgRedDotInviteResult;

    @NonNull
    public final ImageView imgRedDotPass;

    @NonNull
    public final ImageView imgRedDotReview;

    @NonNull
    public final TextView layoutApplyResult;

    @NonNull
    public final LinearLayout layoutComplaintResult;

    @NonNull
    public final RelativeLayout layoutInviteResult;

    @NonNull
    public final RelativeLayout layoutPaseResult;

    @NonNull
    public final LinearLayout layoutRepairResult;

    @NonNull
    public final RelativeLayout layoutReviewResult;

    /**
     * Holds a nested binding rather than a view; the included top section's own views are reached
     * through it.
     */
    @NonNull
    public final BaseTopBinding layoutTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView repairIc;

    @NonNull
    public final TextView repairTx;

    /**
     * Takes seventeen arguments, the root plus sixteen children, in the same order bind looks them
     * up; every one has already been null-checked by bind.
     */
    private ActivityMessageQuartersBinding(@NonNull LinearLayout rootView,
            @NonNull TextView complaintIc, @NonNull TextView complaintTx,
            @NonNull ImageView imgRedDotApplyResult, @NonNull ImageView imgRedDotInviteResult,
            @NonNull ImageView imgRedDotPass, @NonNull ImageView imgRedDotReview,
            @NonNull TextView layoutApplyResult, @NonNull LinearLayout layoutComplaintResult,
            @NonNull RelativeLayout layoutInviteResult, @NonNull RelativeLayout layoutPaseResult,
            @NonNull LinearLayout layoutRepairResult, @NonNull RelativeLayout layoutReviewResult,
            @NonNull BaseTopBinding layoutTop, @NonNull RecyclerView recyclerView,
            @NonNull TextView repairIc, @NonNull TextView repairTx) {
        this.rootView = rootView;
        this.complaintIc = complaintIc;
        this.complaintTx = complaintTx;
        this.imgRedDotApplyResult = imgRedDotApplyResult;
        this.imgRedDotInviteResult = imgRedDotInviteResult;
        this.imgRedDotPass = imgRedDotPass;
        this.imgRedDotReview = imgRedDotReview;
        this.layoutApplyResult = layoutApplyResult;
        this.layoutComplaintResult = layoutComplaintResult;
        this.layoutInviteResult = layoutInviteResult;
        this.layoutPaseResult = layoutPaseResult;
        this.layoutRepairResult = layoutRepairResult;
        this.layoutReviewResult = layoutReviewResult;
        this.layoutTop = layoutTop;
        this.recyclerView = recyclerView;
        this.repairIc = repairIc;
        this.repairTx = repairTx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageQuartersBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attachment, so the caller must add getRoot to a hierarchy
        // and no container layout parameters are applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageQuartersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself, the view bind
        // needs; parent only shapes the layout parameters here.
        View root = inflater.inflate(R.layout.activity_message_quarters, parent, false);
        // With attachToParent true, parent must be non-null since addView is called on it, and the
        // root is attached before bind checks any child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses ViewBindings.findChildViewById, which searches descendants of rootView; each null
     * result leaves the labeled block at once.
     */
    @NonNull
    public static ActivityMessageQuartersBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // The break target skips the constructor call and lands on the error path; the return
        // inside is reached only when all sixteen lookups succeed.
        missingId: {
            // Resource ids here are snake_case for some views, such as complaint_ic for the field
            // complaintIc, and the id name is what an error reports.
            id = R.id.complaint_ic;
            TextView complaintIc = ViewBindings.findChildViewById(rootView, id);
            if (complaintIc == null) {
                break missingId;
            }

            id = R.id.complaint_tx;
            TextView complaintTx = ViewBindings.findChildViewById(rootView, id);
            if (complaintTx == null) {
                break missingId;
            }

            id = R.id.imgRedDotApplyResult;
            ImageView imgRedDotApplyResult = ViewBindings.findChildViewById(rootView, id);
            if (imgRedDotApplyResult == null) {
                break missingId;
            }

            id = R.id.imgRedDotInviteResult;
            ImageView imgRedDotInviteResult = ViewBindings.findChildViewById(rootView, id);
            if (imgRedDotInviteResult == null) {
                break missingId;
            }

            id = R.id.imgRedDotPass;
            ImageView imgRedDotPass = ViewBindings.findChildViewById(rootView, id);
            if (imgRedDotPass == null) {
                break missingId;
            }

            id = R.id.imgRedDotReview;
            ImageView imgRedDotReview = ViewBindings.findChildViewById(rootView, id);
            if (imgRedDotReview == null) {
                break missingId;
            }

            // layoutApplyResult is looked up as a TextView, matching the type of its field and
            // constructor parameter.
            id = R.id.layoutApplyResult;
            TextView layoutApplyResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutApplyResult == null) {
                break missingId;
            }

            id = R.id.layoutComplaintResult;
            LinearLayout layoutComplaintResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutComplaintResult == null) {
                break missingId;
            }

            id = R.id.layoutInviteResult;
            RelativeLayout layoutInviteResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutInviteResult == null) {
                break missingId;
            }

            id = R.id.layoutPaseResult;
            RelativeLayout layoutPaseResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaseResult == null) {
                break missingId;
            }

            id = R.id.layoutRepairResult;
            LinearLayout layoutRepairResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutRepairResult == null) {
                break missingId;
            }

            id = R.id.layoutReviewResult;
            RelativeLayout layoutReviewResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutReviewResult == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            // The include is looked up as a plain View and handed to BaseTopBinding.bind on the
            // next step; only the resulting binding is kept.
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            // Runs in lookup order, before recyclerView, repair_ic and repair_tx are searched.
            // Example: if layoutTop exists but recyclerView does not, this call has already run,
            // id holds R.id.recyclerView at the break, the message names recyclerView, and
            // repair_ic and repair_tx are never searched.
            BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.repair_ic;
            TextView repairIc = ViewBindings.findChildViewById(rootView, id);
            if (repairIc == null) {
                break missingId;
            }

            id = R.id.repair_tx;
            TextView repairTx = ViewBindings.findChildViewById(rootView, id);
            if (repairTx == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a missing id is always
            // reported ahead of a wrong root type.
            return new ActivityMessageQuartersBinding((LinearLayout) rootView, complaintIc,
                    complaintTx, imgRedDotApplyResult, imgRedDotInviteResult, imgRedDotPass,
                    imgRedDotReview, layoutApplyResult, layoutComplaintResult, layoutInviteResult,
                    layoutPaseResult, layoutRepairResult, layoutReviewResult, binding_layoutTop,
                    recyclerView, repairIc, repairTx);
        }
        // Runs only after a break; getResourceName gives the full package:type/entry name of the
        // id left in id.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view as a NullPointerException whose message ends with that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
