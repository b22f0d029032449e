/*
 * Binds the fragment_manually_add_device layout, whose root is a LinearLayout, and exposes its two
 * RecyclerViews. inflate builds the tree and passes the root to bind. bind checks
 * recyclerDeviceType first and then recyclerView, and constructs the binding only when both are
 * found.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * The fields are final and set only by the private constructor. An instance therefore always
 * refers to both RecyclerViews of the view tree it was bound from.
 */
public final class FragmentManuallyAddDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerDeviceType;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentManuallyAddDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerDeviceType, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerDeviceType = recyclerDeviceType;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManuallyAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManuallyAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root, not parent, is returned here because attachToRoot is false. Attaching
        // is done explicitly below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_manually_add_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManuallyAddDeviceBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below, which names the id of that view.
        int id;
        // Checks run in the order recyclerDeviceType, then recyclerView. If both are absent, the
        // message names only recyclerDeviceType.
        missingId: {
            id = R.id.recyclerDeviceType;
            RecyclerView recyclerDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (recyclerDeviceType == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The LinearLayout cast is checked only after both lookups succeed. A root of any
            // other class throws ClassCastException here.
            return new FragmentManuallyAddDeviceBinding((LinearLayout) rootView, recyclerDeviceType, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
