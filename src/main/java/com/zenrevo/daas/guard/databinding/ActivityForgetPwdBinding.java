/*
 * Binds the activity_forget_pwd layout so its four EditText inputs, two images, three texts,
 * button, LinearLayout and included top bar become final fields of one object. Both inflate
 * overloads build the view tree and pass it to bind, which checks the twelve children in a fixed
 * order and constructs the binding only when all are present. The first absent id ends bind with
 * an exception naming that id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Instances are obtained only through inflate or bind; the class cannot be subclassed or built
 * directly.
 */
public final class ActivityForgetPwdBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind requires the layout's outermost element to be a RelativeLayout
     * because of its cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPic;

    @NonNull
    public final ImageView imgAgreement;

    @NonNull
    public final ImageView imgPic;

    @NonNull
    public final LinearLayout layout1;

    /**
     * The include found under R.id.layoutTop, stored as its own BaseTopBinding so its inner views
     * need no further lookups.
     */
    @NonNull
    public final BaseTopBinding layoutTop;

    @NonNull
    public final TextView textAgreement;

    @NonNull
    public final TextView textCode;

    @NonNull
    public final TextView textTitle;

    /**
     * Private, so every instance has passed the null checks in bind; the constructor itself only
     * copies references.
     */
    private ActivityForgetPwdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
        @NonNull EditText etCode, @NonNull EditText etNewPassword, @NonNull EditText etPhone,
        @NonNull EditText etPic, @NonNull ImageView imgAgreement, @NonNull ImageView imgPic,
        @NonNull LinearLayout layout1, @NonNull BaseTopBinding layoutTop,
        @NonNull TextView textAgreement, @NonNull TextView textCode, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etCode = etCode;
        this.etNewPassword = etNewPassword;
        this.etPhone = etPhone;
        this.etPic = etPic;
        this.imgAgreement = imgAgreement;
        this.imgPic = imgPic;
        this.layout1 = layout1;
        this.layoutTop = layoutTop;
        this.textAgreement = textAgreement;
        this.textCode = textCode;
        this.textTitle = textTitle;
    }

    /**
     * Gives the root typed as RelativeLayout; this is the view to hand to setContentView or to add
     * to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; the root's layout_ attributes then have no parent to resolve
     * against, as usual for LayoutInflater with a null root.
     */
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to true would return the parent, not the root, so attaching is
        // done separately and bind always sees the layout's own root.
        View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
        // Survives the labelled block so that, after a failed lookup, it still identifies which
        // view was missing.
        int id;
        // Each lookup breaks out of this block on null; only when all twelve succeed does the
        // return inside run.
        missingId: {
            id = R.id.btnLogin;
            // Searches the descendants of rootView by id and yields null rather than throwing when
            // nothing matches.
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.etCode;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etNewPassword;
            EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etPic;
            EditText etPic = ViewBindings.findChildViewById(rootView, id);
            if (etPic == null) {
                break missingId;
            }

            id = R.id.imgAgreement;
            ImageView imgAgreement = ViewBindings.findChildViewById(rootView, id);
            if (imgAgreement == null) {
                break missingId;
            }

            id = R.id.imgPic;
            ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.layout1;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            // Fetched as a plain View because BaseTopBinding does its own typed lookups from this
            // root.
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            // Called only after the null check above, so BaseTopBinding.bind always gets a real
            // view.
            BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

            id = R.id.textAgreement;
            TextView textAgreement = ViewBindings.findChildViewById(rootView, id);
            if (textAgreement == null) {
                break missingId;
            }

            id = R.id.textCode;
            TextView textCode = ViewBindings.findChildViewById(rootView, id);
            if (textCode == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list, since several parameters
            // share a type and a swap would still compile.
            return new ActivityForgetPwdBinding((RelativeLayout) rootView, btnLogin, etCode,
                    etNewPassword, etPhone, etPic, imgAgreement, imgPic, layout1,
                    binding_layoutTop, textAgreement, textCode, textTitle);
        }
        // Lookups run in field order, so only the first gap is reported: with both etPic and
        // textCode absent, the message names etPic and textCode is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
