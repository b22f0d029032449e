/*
 * Gives typed access to the views of the activity_create_scenen layout. It exposes twenty-three
 * child views: buttons, images, text views, several LinearLayout and RelativeLayout containers,
 * two separate RecyclerViews and two untyped views. Both inflate methods inflate the layout and
 * end in bind. bind looks up each child id in one fixed order, from addImplement to view2, and
 * stops at the first one that is absent. Only when all twenty-three are found does bind cast the
 * root to LinearLayout and call the private constructor, so a constructed instance never holds a
 * null field.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityCreateScenenBinding implements ViewBinding {
    /**
     * This is the root LinearLayout produced by the cast in bind, and getRoot returns it
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is typed as a TextView, so code using it can set text and click handling but not
     * image content.
     */
    @NonNull
    public final TextView addImplement;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivCollection;

    @NonNull
    public final LinearLayout llAmIf;

    @NonNull
    public final LinearLayout llAutomation;

    @NonNull
    public final LinearLayout llConditionImplement;

    @NonNull
    public final LinearLayout llroot;

    /**
     * This list and myRecy below are found under different ids, so each can have its own adapter
     * and be hidden on its own.
     */
    @NonNull
    public final RecyclerView myConditionRecy;

    @NonNull
    public final RecyclerView myRecy;

    @NonNull
    public final TextView tv1;

    /**
     * Although named like a text view, this field is a RelativeLayout, and bind checks that type
     * when it assigns the lookup result.
     */
    @NonNull
    public final RelativeLayout tvAmIf;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCondition;

    /**
     * This field is also a RelativeLayout despite its name, so it is used as a container rather
     * than for setText.
     */
    @NonNull
    public final RelativeLayout tvConditionImplement;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvName;

    /**
     * This field is a RelativeLayout container as well; the lookup in bind fails with
     * ClassCastException if the layout gives this id to another class.
     */
    @NonNull
    public final RelativeLayout tvterm;

    /**
     * This field and view2 are typed only as View, so any widget class under their ids is
     * accepted, and callers can use only the methods of View.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    /**
     * The constructor is private and takes one argument per field in the order bind passes them.
     * An instance is built only after all twenty-three lookups have succeeded.
     */
    private ActivityCreateScenenBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView addImplement, @NonNull Button btnConfirm,
                                        @NonNull ImageView imgBack, @NonNull ImageView iv1,
                                        @NonNull ImageView iv3, @NonNull ImageView ivCollect,
                                        @NonNull ImageView ivCollection, @NonNull LinearLayout llAmIf,
                                        @NonNull LinearLayout llAutomation,
                                        @NonNull LinearLayout llConditionImplement,
                                        @NonNull LinearLayout llroot,
                                        @NonNull RecyclerView myConditionRecy,
                                        @NonNull RecyclerView myRecy, @NonNull TextView tv1,
                                        @NonNull RelativeLayout tvAmIf, @NonNull TextView tvCancel,
                                        @NonNull TextView tvCondition,
                                        @NonNull RelativeLayout tvConditionImplement,
                                        @NonNull TextView tvExplain, @NonNull TextView tvName,
                                        @NonNull RelativeLayout tvterm, @NonNull View view,
                                        @NonNull View view2) {
        this.rootView = rootView;
        this.addImplement = addImplement;
        this.btnConfirm = btnConfirm;
        this.imgBack = imgBack;
        this.iv1 = iv1;
        this.iv3 = iv3;
        this.ivCollect = ivCollect;
        this.ivCollection = ivCollection;
        this.llAmIf = llAmIf;
        this.llAutomation = llAutomation;
        this.llConditionImplement = llConditionImplement;
        this.llroot = llroot;
        this.myConditionRecy = myConditionRecy;
        this.myRecy = myRecy;
        this.tv1 = tv1;
        this.tvAmIf = tvAmIf;
        this.tvCancel = tvCancel;
        this.tvCondition = tvCondition;
        this.tvConditionImplement = tvConditionImplement;
        this.tvExplain = tvExplain;
        this.tvName = tvName;
        this.tvterm = tvterm;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateScenenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout parameters for the root, and the root
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateScenenBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here so the root is always returned to this method. It is
        // added to parent separately below and then bound the same way in both cases.
        View root = inflater.inflate(R.layout.activity_create_scenen, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateScenenBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.addImplement;
            // findChildViewById returns a generic type, so this assignment casts to TextView. A
            // view of another class under this id throws ClassCastException rather than reaching
            // the null check.
            TextView addImplement = ViewBindings.findChildViewById(rootView, id);
            if (addImplement == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.ivCollect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.ivCollection;
            ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
            if (ivCollection == null) {
                break missingId;
            }

            id = R.id.llAmIf;
            LinearLayout llAmIf = ViewBindings.findChildViewById(rootView, id);
            if (llAmIf == null) {
                break missingId;
            }

            id = R.id.llAutomation;
            LinearLayout llAutomation = ViewBindings.findChildViewById(rootView, id);
            if (llAutomation == null) {
                break missingId;
            }

            id = R.id.llConditionImplement;
            LinearLayout llConditionImplement = ViewBindings.findChildViewById(rootView, id);
            if (llConditionImplement == null) {
                break missingId;
            }

            id = R.id.llroot;
            LinearLayout llroot = ViewBindings.findChildViewById(rootView, id);
            if (llroot == null) {
                break missingId;
            }

            id = R.id.myConditionRecy;
            RecyclerView myConditionRecy = ViewBindings.findChildViewById(rootView, id);
            if (myConditionRecy == null) {
                break missingId;
            }

            id = R.id.myRecy;
            RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
            if (myRecy == null) {
                break missingId;
            }

            // The field name tv1 comes from the id tv_1. The lookup must use the underscored id,
            // or the check fails and the exception names tv_1.
            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tvAmIf;
            // This lookup must yield a RelativeLayout, since the result is assigned to that type.
            // The checks for tvConditionImplement and tvterm below follow the same rule.
            RelativeLayout tvAmIf = ViewBindings.findChildViewById(rootView, id);
            if (tvAmIf == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvCondition;
            TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvCondition == null) {
                break missingId;
            }

            id = R.id.tvConditionImplement;
            RelativeLayout tvConditionImplement = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionImplement == null) {
                break missingId;
            }

            id = R.id.tvExplain;
            TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvterm;
            RelativeLayout tvterm = ViewBindings.findChildViewById(rootView, id);
            if (tvterm == null) {
                break missingId;
            }

            id = R.id.view;
            // Because the target type is plain View, this lookup can only fail when the id is
            // absent, not because of the class found.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout. A different root type throws
            // ClassCastException here after every child lookup has passed.
            return new ActivityCreateScenenBinding((LinearLayout) rootView, addImplement, btnConfirm,
                    imgBack, iv1, iv3, ivCollect, ivCollection, llAmIf, llAutomation,
                    llConditionImplement, llroot, myConditionRecy, myRecy, tv1, tvAmIf, tvCancel,
                    tvCondition, tvConditionImplement, tvExplain, tvName, tvterm, view, view2);
        }
        // id still holds the last id tried. For example, if the lookups succeed through myRecy but
        // tv_1 is absent, the message ends with the resource name of tv_1 and the ten ids after it
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
