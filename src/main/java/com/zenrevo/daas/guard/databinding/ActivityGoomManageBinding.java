/*
 * Binds the activity_goom_manage layout, exposing its button, back image, layouts, two
 * RecyclerViews and text views as typed final fields. inflate builds the tree from the resource
 * and always passes it to bind, which finds all twelve children by id and constructs the binding
 * only when every one is present. Unlike the other screens' bindings shown, this one has no
 * included BaseTopBinding; the title and back views are direct children. A missing id makes bind
 * throw with that id's resource name.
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

/**
 * Every public field is non-null and final once construction succeeds.
 */
public final class ActivityGoomManageBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's outermost element must be of that
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView imgBack;

    /**
     * Filled from the view with id R.id.layout; the field name differs from the id, so code
     * searching for layout_2 in the resources will not find it.
     */
    @NonNull
    public final LinearLayout layout_2;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout llCreateHome;

    /**
     * Despite the name, typed as RecyclerView; it and mRippleView1 are separate lists with
     * separate ids.
     */
    @NonNull
    public final RecyclerView mRippleView;

    @NonNull
    public final RecyclerView mRippleView1;

    @NonNull
    public final RelativeLayout rrtv;

    @NonNull
    public final TextView textEdit;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so every instance comes from bind after all twelve lookups have passed.
     */
    private ActivityGoomManageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
        @NonNull ImageView imgBack, @NonNull LinearLayout layout_2, @NonNull LinearLayout layout1,
        @NonNull LinearLayout llCreateHome, @NonNull RecyclerView mRippleView,
        @NonNull RecyclerView mRippleView1, @NonNull RelativeLayout rrtv,
        @NonNull TextView textEdit, @NonNull TextView textTitle, @NonNull TextView tv1,
        @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.imgBack = imgBack;
        this.layout_2 = layout_2;
        this.layout1 = layout1;
        this.llCreateHome = llCreateHome;
        this.mRippleView = mRippleView;
        this.mRippleView1 = mRippleView1;
        this.rrtv = rrtv;
        this.textEdit = textEdit;
        this.textTitle = textTitle;
        this.tv1 = tv1;
        this.tvName = tvName;
    }

    /**
     * Typed as RelativeLayout so callers need no cast for layout-specific calls.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoomManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the caller adds the root wherever it
        // is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoomManageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root, so bind never receives the
        // parent even when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_goom_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoomManageBinding bind(@NonNull View rootView) {
        // Keeps the current id after the labelled block ends, so the failure path can name the
        // view that was not found.
        int id;
        // Every null result breaks out of this block; only when all twelve lookups succeed does
        // the return inside run.
        missingId: {
            id = R.id.btnConfirm;
            // findChildViewById searches only the descendants of rootView and gives null when no
            // match exists.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // Looked up under R.id.layout but stored as layout_2.
            id = R.id.layout;
            LinearLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
            if (layout_2 == null) {
                break missingId;
            }

            id = R.id.layout1;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.llCreateHome;
            LinearLayout llCreateHome = ViewBindings.findChildViewById(rootView, id);
            if (llCreateHome == null) {
                break missingId;
            }

            id = R.id.mRippleView;
            RecyclerView mRippleView = ViewBindings.findChildViewById(rootView, id);
            if (mRippleView == null) {
                break missingId;
            }

            id = R.id.mRippleView1;
            RecyclerView mRippleView1 = ViewBindings.findChildViewById(rootView, id);
            if (mRippleView1 == null) {
                break missingId;
            }

            id = R.id.rrtv;
            RelativeLayout rrtv = ViewBindings.findChildViewById(rootView, id);
            if (rrtv == null) {
                break missingId;
            }

            id = R.id.textEdit;
            TextView textEdit = ViewBindings.findChildViewById(rootView, id);
            if (textEdit == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Argument order must match the constructor, since many parameters share a type and a
            // swap would still compile.
            return new ActivityGoomManageBinding((RelativeLayout) rootView, btnConfirm, imgBack,
                    layout_2, layout1, llCreateHome, mRippleView, mRippleView1, rrtv, textEdit,
                    textTitle, tv1, tvName);
        }
        // Lookups run in field order, so only the first gap is reported: if both mRippleView and
        // tvName are absent, the message names mRippleView and tvName is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
