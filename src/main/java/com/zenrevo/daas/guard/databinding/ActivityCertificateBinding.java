/*
 * Binds the activity_certificate layout, a LinearLayout holding two text views. inflate creates
 * the tree and bind fetches both children by id. If either is missing, bind throws a
 * NullPointerException naming the first one missing instead of returning a binding with a null
 * field.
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

public final class ActivityCertificateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCertificate;

    @NonNull
    public final TextView tvCopy;

    /**
     * Only bind calls this, after both lookups succeed.
     */
    private ActivityCertificateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCertificate, @NonNull TextView tvCopy) {
        this.rootView = rootView;
        this.tvCertificate = tvCertificate;
        this.tvCopy = tvCopy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root itself, which bind then
        // searches and casts.
        View root = inflater.inflate(R.layout.activity_certificate, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCertificateBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // If tvCertificate is missing, id still holds R.id.tvCertificate and tvCopy is never
        // looked up.
        missingId: {
            id = R.id.tvCertificate;
            TextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificate == null) {
                break missingId;
            }

            id = R.id.tvCopy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new ActivityCertificateBinding((LinearLayout) rootView, tvCertificate, tvCopy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
