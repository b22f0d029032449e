/*
 * Binds the adapter_commonproblem layout, a LinearLayout root with one required child under
 * R.id.view1. inflate builds the tree and passes its root to bind. bind finds that child and
 * builds the binding, or throws with the id name when the child is absent.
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

import com.zenrevo.daas.guard.R;

public final class AdapterCommonproblemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class under R.id.view1 is accepted without a cast failure.
     */
    @NonNull
    public final View view1;

    private AdapterCommonproblemBinding(@NonNull LinearLayout rootView, @NonNull View view1) {
        this.rootView = rootView;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCommonproblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCommonproblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so bind gets the LinearLayout root itself; the parent, if
        // given, only supplies layout parameters unless attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_commonproblem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCommonproblemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The single lookup means a break always leaves id at R.id.view1.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The child is untyped, but the root still has to be a LinearLayout for this cast.
            return new AdapterCommonproblemBinding((LinearLayout) rootView, view1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
