/*
 * Gives typed access to the views of the activity_create_group layout: a confirm button, a tip
 * row, two device lists and a title bar that is wrapped in its own BaseTopBinding. Both inflate
 * methods end in bind. bind finds every child by id and builds an instance only when all of them
 * are present, so a constructed binding never holds a null child. The root must be a
 * RelativeLayout, because bind casts it to that type.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityCreateGroupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final RecyclerView recyclerAddedDevs;

    @NonNull
    public final RecyclerView recyclerNotAddDevs;

    /**
     * This field holds the nested binding for the title bar rather than the bar's raw view, so
     * callers reach the bar's children through BaseTopBinding.
     */
    @NonNull
    public final BaseTopBinding rlTitleTop;

    /**
     * The constructor is private, so an instance can only come from bind, after every lookup has
     * succeeded.
     */
    private ActivityCreateGroupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
                                       @NonNull LinearLayout llTip, @NonNull RecyclerView recyclerAddedDevs,
                                       @NonNull RecyclerView recyclerNotAddDevs,
                                       @NonNull BaseTopBinding rlTitleTop) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.llTip = llTip;
        this.recyclerAddedDevs = recyclerAddedDevs;
        this.recyclerNotAddDevs = recyclerNotAddDevs;
        this.rlTitleTop = rlTitleTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach forced to false lets the inflater build layout parameters
        // from parent without adding the view to it. The add is done just below, and bind then
        // runs on the same root either way.
        View root = inflater.inflate(R.layout.activity_create_group, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ll_tip;
            LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
            if (llTip == null) {
                break missingId;
            }

            id = R.id.recycler_added_devs;
            RecyclerView recyclerAddedDevs = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAddedDevs == null) {
                break missingId;
            }

            id = R.id.recycler_not_add_devs;
            RecyclerView recyclerNotAddDevs = ViewBindings.findChildViewById(rootView, id);
            if (recyclerNotAddDevs == null) {
                break missingId;
            }

            id = R.id.rl_title_top;
            // The title bar is looked up as a plain View because the next line hands it to
            // BaseTopBinding.bind instead of storing it.
            View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleTop == null) {
                break missingId;
            }
            BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

            // The cast needs the root to be a RelativeLayout; any other root type throws
            // ClassCastException here, even after every child was found.
            return new ActivityCreateGroupBinding((RelativeLayout) rootView, btnConfirm, llTip,
                    recyclerAddedDevs, recyclerNotAddDevs, binding_rlTitleTop);
        }
        // id still holds the id that failed. For example, if btnConfirm and ll_tip are found but
        // recycler_added_devs is not, the message ends with the resource name of
        // recycler_added_devs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
