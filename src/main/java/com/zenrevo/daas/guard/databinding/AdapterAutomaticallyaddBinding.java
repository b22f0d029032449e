/*
 * Binds the adapter_automaticallyadd layout: an ImageView and a TextView under a LinearLayout
 * root. inflate builds the tree and hands its root to bind. bind requires both children, checking
 * ivSearching before tvName. If both are absent, only ivSearching is named in the thrown
 * exception.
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

import com.zenrevo.daas.guard.R;

public final class AdapterAutomaticallyaddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSearching;

    @NonNull
    public final TextView tvName;

    private AdapterAutomaticallyaddBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSearching, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivSearching = ivSearching;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAutomaticallyaddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAutomaticallyaddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflated view, not the parent, reaches bind; attaching
        // follows only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_automaticallyadd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAutomaticallyaddBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that was not found.
        missingId: {
            id = R.id.ivSearching;
            ImageView ivSearching = ViewBindings.findChildViewById(rootView, id);
            if (ivSearching == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Casts the root to LinearLayout only after both children were found, so a missing
            // child is reported ahead of a wrong root type.
            return new AdapterAutomaticallyaddBinding((LinearLayout) rootView, ivSearching, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
