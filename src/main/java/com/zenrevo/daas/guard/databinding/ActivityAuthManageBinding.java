/*
 * Holds typed references to the views of the activity_auth_manage layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order, wraps the included top bar in
 * BaseTopBinding, and passes everything to the private constructor. If any child is absent, bind
 * throws instead of returning a partial object, so every public field of a returned instance is
 * non-null. All fields are final and are set once.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class ActivityAuthManageBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is the same View object that was passed to bind, so getRoot
     * returns exactly what bind received.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView img4;

    @NonNull
    public final ImageView img5;

    @NonNull
    public final ImageView imgRedDotPass;

    @NonNull
    public final ImageView imgRedDotReview;

    @NonNull
    public final RelativeLayout layoutInformationAuth;

    @NonNull
    public final RelativeLayout layoutInviteOthers;

    @NonNull
    public final RelativeLayout layoutMyRoom;

    @NonNull
    public final RelativeLayout layoutPass;

    @NonNull
    public final RelativeLayout layoutReview;

    /**
     * Holds a nested binding rather than a raw view: bind finds the included view by
     * R.id.layoutTop and wraps it with BaseTopBinding.bind.
     */
    @NonNull
    public final BaseTopBinding layoutTop;

    @NonNull
    public final FontTextView text1;

    @NonNull
    public final FontTextView text2;

    @NonNull
    public final FontTextView text3;

    @NonNull
    public final FontTextView text4;

    @NonNull
    public final FontTextView text5;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded; it stores
     * the arguments without checking them.
     */
    private ActivityAuthManageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
            @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
            @NonNull ImageView img5, @NonNull ImageView imgRedDotPass,
            @NonNull ImageView imgRedDotReview, @NonNull RelativeLayout layoutInformationAuth,
            @NonNull RelativeLayout layoutInviteOthers, @NonNull RelativeLayout layoutMyRoom,
            @NonNull RelativeLayout layoutPass, @NonNull RelativeLayout layoutReview,
            @NonNull BaseTopBinding layoutTop, @NonNull FontTextView text1,
            @NonNull FontTextView text2, @NonNull FontTextView text3, @NonNull FontTextView text4,
            @NonNull FontTextView text5) {
        this.rootView = rootView;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.imgRedDotPass = imgRedDotPass;
        this.imgRedDotReview = imgRedDotReview;
        this.layoutInformationAuth = layoutInformationAuth;
        this.layoutInviteOthers = layoutInviteOthers;
        this.layoutMyRoom = layoutMyRoom;
        this.layoutPass = layoutPass;
        this.layoutReview = layoutReview;
        this.layoutTop = layoutTop;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached view: with no parent, the inflater has no container from which to
     * build layout params for the root.
     */
    @NonNull
    public static ActivityAuthManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout params that suit it, while
        // attaching is always left to the next step. Passing true here would make inflate return
        // the parent instead of the layout root, and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.activity_auth_manage, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthManageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // Each successful lookup falls through to the next one; a null result leaves the block
        // with id still naming the view that failed.
        missingId: {
            id = R.id.img1;
            // findChildViewById searches the descendants of rootView. The result is cast to the
            // declared type on assignment, so a view with this id but of another class throws
            // ClassCastException here instead of failing the null check.
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img4;
            ImageView img4 = ViewBindings.findChildViewById(rootView, id);
            if (img4 == null) {
                break missingId;
            }

            id = R.id.img5;
            ImageView img5 = ViewBindings.findChildViewById(rootView, id);
            if (img5 == null) {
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

            id = R.id.layoutInformationAuth;
            RelativeLayout layoutInformationAuth = ViewBindings.findChildViewById(rootView, id);
            if (layoutInformationAuth == null) {
                break missingId;
            }

            id = R.id.layoutInviteOthers;
            RelativeLayout layoutInviteOthers = ViewBindings.findChildViewById(rootView, id);
            if (layoutInviteOthers == null) {
                break missingId;
            }

            id = R.id.layoutMyRoom;
            RelativeLayout layoutMyRoom = ViewBindings.findChildViewById(rootView, id);
            if (layoutMyRoom == null) {
                break missingId;
            }

            id = R.id.layoutPass;
            RelativeLayout layoutPass = ViewBindings.findChildViewById(rootView, id);
            if (layoutPass == null) {
                break missingId;
            }

            id = R.id.layoutReview;
            RelativeLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
            if (layoutReview == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            // Fetched as a plain View because only BaseTopBinding.bind needs its inner structure;
            // the null check still comes first, so a missing include is reported with this id.
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            // An exception thrown inside BaseTopBinding.bind propagates from here, and the lookups
            // after it do not run.
            BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

            id = R.id.text1;
            FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            FontTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            FontTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text5;
            FontTextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            // Reached only when all eighteen children were found. The cast makes bind fail with
            // ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityAuthManageBinding((RelativeLayout) rootView, img1, img2, img3, img4,
                    img5, imgRedDotPass, imgRedDotReview, layoutInformationAuth, layoutInviteOthers,
                    layoutMyRoom, layoutPass, layoutReview, binding_layoutTop, text1, text2, text3,
                    text4, text5);
        }
        // getResourceName turns the recorded int into a readable name of the form
        // package:id/entry. For example, if img1 and img2 are found but img3 is not, id still
        // holds R.id.img3 and the message ends with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view fails here, at bind time, rather than later at first use of a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
