/*
 * Binds the adapter_addrootpopup layout, a LinearLayout root holding one required TextView,
 * tvRootName. inflate builds the tree and passes its root to bind. bind looks up that single view
 * and either builds the binding or throws with the id name when the view is absent.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class AdapterAddrootpopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRootName;

    private AdapterAddrootpopupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvRootName) {
        this.rootView = rootView;
        this.tvRootName = tvRootName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAddrootpopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is detached and has
        // no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAddrootpopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the inflated LinearLayout
        // rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.adapter_addrootpopup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAddrootpopupBinding bind(@NonNull View rootView) {
        int id;
        // Only one id is checked, so id at the throw is always R.id.tvRootName.
        missingId: {
            id = R.id.tvRootName;
            TextView tvRootName = ViewBindings.findChildViewById(rootView, id);
            if (tvRootName == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new AdapterAddrootpopupBinding((LinearLayout) rootView, tvRootName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
