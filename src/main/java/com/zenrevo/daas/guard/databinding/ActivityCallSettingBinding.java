/*
 * Gives typed access to the activity_call_setting layout: a RelativeLayout root holding two status
 * images, four container layouts, an included top bar and a RecyclerView. inflate produces the
 * tree, and bind resolves each child by id in declaration order before calling the private
 * constructor. A missing child stops bind with a NullPointerException naming it, so a returned
 * binding never has a null field.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityCallSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgSilentStatus;

    @NonNull
    public final ImageView imgVibrationStatus;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final RelativeLayout layoutCallSetting;

    @NonNull
    public final RelativeLayout layoutChangePwd;

    @NonNull
    public final LinearLayout layoutRoomSetting;

    /**
     * Wraps the included top bar; its own views are reached through this nested binding.
     */
    @NonNull
    public final BaseTopBinding layoutTop;

    /**
     * Bound as a RecyclerView, so a view with this id but of another class makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor does no checks of its own; bind guarantees non-null arguments.
     */
    private ActivityCallSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgSilentStatus, @NonNull ImageView imgVibrationStatus,
            @NonNull LinearLayout layout1, @NonNull RelativeLayout layoutCallSetting,
            @NonNull RelativeLayout layoutChangePwd, @NonNull LinearLayout layoutRoomSetting,
            @NonNull BaseTopBinding layoutTop, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imgSilentStatus = imgSilentStatus;
        this.imgVibrationStatus = imgVibrationStatus;
        this.layout1 = layout1;
        this.layoutCallSetting = layoutCallSetting;
        this.layoutChangePwd = layoutChangePwd;
        this.layoutRoomSetting = layoutRoomSetting;
        this.layoutTop = layoutTop;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToParent false: the root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root, which bind
        // expects; attaching happens below.
        View root = inflater.inflate(R.layout.activity_call_setting, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // Labeled block: a break skips the constructor call and falls to the error path, with id
        // holding the failed lookup.
        missingId: {
            id = R.id.imgSilentStatus;
            ImageView imgSilentStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgSilentStatus == null) {
                break missingId;
            }

            id = R.id.imgVibrationStatus;
            ImageView imgVibrationStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgVibrationStatus == null) {
                break missingId;
            }

            id = R.id.layout1;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layoutCallSetting;
            RelativeLayout layoutCallSetting = ViewBindings.findChildViewById(rootView, id);
            if (layoutCallSetting == null) {
                break missingId;
            }

            id = R.id.layoutChangePwd;
            RelativeLayout layoutChangePwd = ViewBindings.findChildViewById(rootView, id);
            if (layoutChangePwd == null) {
                break missingId;
            }

            id = R.id.layoutRoomSetting;
            LinearLayout layoutRoomSetting = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoomSetting == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            // Looked up as a plain View and handed to BaseTopBinding.bind only after its null
            // check passes.
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

            id = R.id.recyclerView;
            // This is the last lookup, so reaching the return below means all eight children were
            // found.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, which getRoot later returns unchanged.
            return new ActivityCallSettingBinding((RelativeLayout) rootView, imgSilentStatus,
                    imgVibrationStatus, layout1, layoutCallSetting, layoutChangePwd,
                    layoutRoomSetting, binding_layoutTop, recyclerView);
        }
        // For example, when only recyclerView is absent, id still equals R.id.recyclerView and the
        // message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
