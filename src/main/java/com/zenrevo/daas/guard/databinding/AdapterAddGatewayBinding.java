/*
 * Binds the adapter_add_gateway layout to an ImageView and three FontTextView fields under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind requires all four
 * ids and throws with the name of the first missing one. bind can also be called alone on an
 * already-inflated view of this layout.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class AdapterAddGatewayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDevie;

    /**
     * Along with tvName and tvUUID this field is a FontTextView. bind assigns each found view to
     * that type, so a view of another class under one of these ids fails with ClassCastException.
     */
    @NonNull
    public final FontTextView tvAddDevice;

    @NonNull
    public final FontTextView tvName;

    @NonNull
    public final FontTextView tvUUID;

    private AdapterAddGatewayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevie,
            @NonNull FontTextView tvAddDevice, @NonNull FontTextView tvName,
            @NonNull FontTextView tvUUID) {
        this.rootView = rootView;
        this.ivDevie = ivDevie;
        this.tvAddDevice = tvAddDevice;
        this.tvName = tvName;
        this.tvUUID = tvUUID;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAddGatewayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes have nothing to resolve against.
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the root the parent's layout parameters but
     * leaves it unattached, for a container that adds children itself. With true, the parent must
     * not be null.
     */
    @NonNull
    public static AdapterAddGatewayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_add_gateway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAddGatewayBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is ivDevie, tvAddDevice, tvName, tvUUID. If both tvName and tvUUID are
        // absent, only tvName is reported, because the block is left at the first failure.
        missingId: {
            id = R.id.ivDevie;
            ImageView ivDevie = ViewBindings.findChildViewById(rootView, id);
            if (ivDevie == null) {
                break missingId;
            }

            id = R.id.tvAddDevice;
            FontTextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDevice == null) {
                break missingId;
            }

            id = R.id.tvName;
            FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvUUID;
            FontTextView tvUUID = ViewBindings.findChildViewById(rootView, id);
            if (tvUUID == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; the cast runs only after all four
            // lookups have succeeded.
            return new AdapterAddGatewayBinding((LinearLayout) rootView, ivDevie, tvAddDevice,
                    tvName, tvUUID);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
