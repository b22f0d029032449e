/*
 * Binds the activity_message_settings layout: a nested BaseTopBinding for the top section, two
 * LinearLayout rows and three Switch widgets. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up six children in order and throws naming the first missing id. If
 * all six are found, it builds the object through the private constructor.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityMessageSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTopBinding layoutTop;

    @NonNull
    public final LinearLayout llCall;

    @NonNull
    public final LinearLayout llMessageNotification;

    @NonNull
    public final Switch swHome;

    @NonNull
    public final Switch swNotice;

    @NonNull
    public final Switch swWarning;

    /**
     * Receives views that bind has already null-checked, in lookup order, with the top section as
     * its binding object.
     */
    private ActivityMessageSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTopBinding layoutTop, @NonNull LinearLayout llCall,
            @NonNull LinearLayout llMessageNotification, @NonNull Switch swHome,
            @NonNull Switch swNotice, @NonNull Switch swWarning) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.llCall = llCall;
        this.llMessageNotification = llMessageNotification;
        this.swHome = swHome;
        this.swNotice = swNotice;
        this.swWarning = swWarning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind needs; a
        // non-null parent is required only when attachToParent is true, for the addView call.
        View root = inflater.inflate(R.layout.activity_message_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageSettingsBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Each step sets id before searching, so a break leaves the missing id in it; only full
        // success reaches the return.
        missingId: {
            id = R.id.layoutTop;
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            // layoutTop is searched first, so BaseTopBinding.bind runs before any other view is
            // checked. Example: if swNotice is missing, llCall, llMessageNotification and swHome
            // were found, id holds R.id.swNotice at the break, and swWarning is never searched.
            BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

            id = R.id.llCall;
            LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
            if (llCall == null) {
                break missingId;
            }

            id = R.id.llMessageNotification;
            LinearLayout llMessageNotification = ViewBindings.findChildViewById(rootView, id);
            if (llMessageNotification == null) {
                break missingId;
            }

            id = R.id.swHome;
            Switch swHome = ViewBindings.findChildViewById(rootView, id);
            if (swHome == null) {
                break missingId;
            }

            id = R.id.swNotice;
            Switch swNotice = ViewBindings.findChildViewById(rootView, id);
            if (swNotice == null) {
                break missingId;
            }

            id = R.id.swWarning;
            Switch swWarning = ViewBindings.findChildViewById(rootView, id);
            if (swWarning == null) {
                break missingId;
            }

            // The cast to LinearLayout happens after all lookups pass; any other root type throws
            // a ClassCastException here.
            return new ActivityMessageSettingsBinding((LinearLayout) rootView, binding_layoutTop,
                    llCall, llMessageNotification, swHome, swNotice, swWarning);
        }
        // Reached only via a break; the numeric id becomes its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
