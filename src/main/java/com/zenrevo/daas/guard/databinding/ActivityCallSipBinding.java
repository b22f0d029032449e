/*
 * Maps the activity_call_sip layout onto fifteen typed fields under a RelativeLayout root: five
 * images, six containers and four text views. inflate builds the tree and calls bind, which looks
 * up each child by id in declaration order. The binding is constructed only when every lookup
 * succeeds; otherwise bind throws a NullPointerException carrying the resource name of the first
 * missing view. The layout has no included binding, so every field is a view found directly under
 * the root.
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

public final class ActivityCallSipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgAnswer;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final ImageView imgPic;

    @NonNull
    public final ImageView imgPicDefault;

    @NonNull
    public final ImageView imgVideoDefault;

    @NonNull
    public final LinearLayout layoutAnswer;

    @NonNull
    public final LinearLayout layoutHangUp;

    @NonNull
    public final LinearLayout layoutOpen;

    /**
     * Declared as RelativeLayout while most sibling containers are LinearLayout. bind casts to
     * these exact types, so changing a container's class in the layout requires changing its field
     * type too.
     */
    @NonNull
    public final RelativeLayout layoutPic;

    /**
     * The field name is the camel-case form of the id layout_remoteview, which bind uses for the
     * lookup.
     */
    @NonNull
    public final LinearLayout layoutRemoteview;

    @NonNull
    public final RelativeLayout layoutVideo;

    @NonNull
    public final TextView textAnswer;

    @NonNull
    public final TextView textCommunity;

    @NonNull
    public final TextView textDoor;

    @NonNull
    public final TextView textTime;

    /**
     * Stores references only; the views belong to the inflated tree rooted at rootView.
     */
    private ActivityCallSipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAnswer,
            @NonNull ImageView imgAvatar, @NonNull ImageView imgPic,
            @NonNull ImageView imgPicDefault, @NonNull ImageView imgVideoDefault,
            @NonNull LinearLayout layoutAnswer, @NonNull LinearLayout layoutHangUp,
            @NonNull LinearLayout layoutOpen, @NonNull RelativeLayout layoutPic,
            @NonNull LinearLayout layoutRemoteview, @NonNull RelativeLayout layoutVideo,
            @NonNull TextView textAnswer, @NonNull TextView textCommunity,
            @NonNull TextView textDoor, @NonNull TextView textTime) {
        this.rootView = rootView;
        this.imgAnswer = imgAnswer;
        this.imgAvatar = imgAvatar;
        this.imgPic = imgPic;
        this.imgPicDefault = imgPicDefault;
        this.imgVideoDefault = imgVideoDefault;
        this.layoutAnswer = layoutAnswer;
        this.layoutHangUp = layoutHangUp;
        this.layoutOpen = layoutOpen;
        this.layoutPic = layoutPic;
        this.layoutRemoteview = layoutRemoteview;
        this.layoutVideo = layoutVideo;
        this.textAnswer = textAnswer;
        this.textCommunity = textCommunity;
        this.textDoor = textDoor;
        this.textTime = textTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallSipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes from the XML are not turned
        // into layout params at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallSipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that the returned View is the layout root; bind needs that
        // root both to search and to cast.
        View root = inflater.inflate(R.layout.activity_call_sip, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallSipBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // Sequential lookups; each assigns id first so the error path after the block can name
        // whichever view is missing.
        missingId: {
            id = R.id.imgAnswer;
            // A view found with this id but of another class fails the implicit cast to ImageView
            // with ClassCastException, not the null check.
            ImageView imgAnswer = ViewBindings.findChildViewById(rootView, id);
            if (imgAnswer == null) {
                break missingId;
            }

            id = R.id.imgAvatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.imgPic;
            ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.imgPicDefault;
            ImageView imgPicDefault = ViewBindings.findChildViewById(rootView, id);
            if (imgPicDefault == null) {
                break missingId;
            }

            id = R.id.imgVideoDefault;
            ImageView imgVideoDefault = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoDefault == null) {
                break missingId;
            }

            id = R.id.layoutAnswer;
            LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
            if (layoutAnswer == null) {
                break missingId;
            }

            id = R.id.layoutHangUp;
            LinearLayout layoutHangUp = ViewBindings.findChildViewById(rootView, id);
            if (layoutHangUp == null) {
                break missingId;
            }

            id = R.id.layoutOpen;
            LinearLayout layoutOpen = ViewBindings.findChildViewById(rootView, id);
            if (layoutOpen == null) {
                break missingId;
            }

            id = R.id.layoutPic;
            RelativeLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
            if (layoutPic == null) {
                break missingId;
            }

            // The id uses an underscore while the field does not. Renaming the id in the layout
            // breaks this line at compile time, since R.id.layout_remoteview would no longer
            // exist.
            id = R.id.layout_remoteview;
            LinearLayout layoutRemoteview = ViewBindings.findChildViewById(rootView, id);
            if (layoutRemoteview == null) {
                break missingId;
            }

            id = R.id.layoutVideo;
            RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideo == null) {
                break missingId;
            }

            id = R.id.textAnswer;
            TextView textAnswer = ViewBindings.findChildViewById(rootView, id);
            if (textAnswer == null) {
                break missingId;
            }

            id = R.id.textCommunity;
            TextView textCommunity = ViewBindings.findChildViewById(rootView, id);
            if (textCommunity == null) {
                break missingId;
            }

            id = R.id.textDoor;
            TextView textDoor = ViewBindings.findChildViewById(rootView, id);
            if (textDoor == null) {
                break missingId;
            }

            id = R.id.textTime;
            // Final lookup; past this point all fifteen children are known to be non-null.
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            // Casts the root; a layout whose root is not a RelativeLayout throws
            // ClassCastException here.
            return new ActivityCallSipBinding((RelativeLayout) rootView, imgAnswer, imgAvatar,
                    imgPic, imgPicDefault, imgVideoDefault, layoutAnswer, layoutHangUp, layoutOpen,
                    layoutPic, layoutRemoteview, layoutVideo, textAnswer, textCommunity, textDoor,
                    textTime);
        }
        // Example: if imgAnswer and imgAvatar exist but imgPic does not, the block exits with id
        // equal to R.id.imgPic, and this resolves it to a name ending in id/imgPic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
