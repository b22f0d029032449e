/*
 * Binds the fragment_home_vp2 layout, whose root must be a LinearLayout, and exposes its one
 * required view, tvAbb. inflate builds the tree and hands the root to bind. bind checks the single
 * id and builds the binding only if that view is found, and getRoot returns the root.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class FragmentHomeVp2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView tvAbb;

    private FragmentHomeVp2Binding(@NonNull LinearLayout rootView, @NonNull FontTextView tvAbb) {
        this.rootView = rootView;
        this.tvAbb = tvAbb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeVp2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeVp2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses the same detach-then-add pattern as the other bindings, so the returned root is the
        // layout's LinearLayout rather than parent. If attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_home_vp2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one id to check, a failure here always names tv_abb.
     */
    @NonNull
    public static FragmentHomeVp2Binding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below, which names the id of that view.
        int id;
        missingId: {
            id = R.id.tv_abb;
            FontTextView tvAbb = ViewBindings.findChildViewById(rootView, id);
            if (tvAbb == null) {
                break missingId;
            }

            // Throws ClassCastException if the supplied root is not a LinearLayout, even when
            // tv_abb was found.
            return new FragmentHomeVp2Binding((LinearLayout) rootView, tvAbb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
