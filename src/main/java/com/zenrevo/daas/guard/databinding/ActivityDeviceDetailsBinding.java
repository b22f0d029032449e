/*
 * Gives typed access to the views of the activity_device_details layout: a confirm button, a back
 * image, an add-device text view, a container and a list. inflate produces the root and passes it
 * to bind. bind looks up all five children in order and throws on the first one that is missing,
 * so a returned binding has no null fields.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityDeviceDetailsBinding implements ViewBinding {
    /**
     * This is the root LinearLayout from the cast in bind, and getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView imgBack;

    /**
     * This field is a TextView even though its id is iv_add_device, so code using it sets text
     * rather than an image.
     */
    @NonNull
    public final TextView ivAddDevice;

    @NonNull
    public final LinearLayout llroot;

    @NonNull
    public final RecyclerView myRecy;

    /**
     * The constructor is private, so an instance exists only after bind has found all five
     * children.
     */
    private ActivityDeviceDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
                                         @NonNull ImageView imgBack, @NonNull TextView ivAddDevice,
                                         @NonNull LinearLayout llroot, @NonNull RecyclerView myRecy) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.imgBack = imgBack;
        this.ivAddDevice = ivAddDevice;
        this.llroot = llroot;
        this.myRecy = myRecy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the root returns here first. It is added to parent below
        // when requested, and then bound.
        View root = inflater.inflate(R.layout.activity_device_details, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.iv_add_device;
            // The lookup must find a TextView under iv_add_device. A view of another class there
            // throws ClassCastException at this assignment.
            TextView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivAddDevice == null) {
                break missingId;
            }

            id = R.id.llroot;
            LinearLayout llroot = ViewBindings.findChildViewById(rootView, id);
            if (llroot == null) {
                break missingId;
            }

            id = R.id.myRecy;
            RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
            if (myRecy == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout, and it runs only after all five
            // lookups have succeeded.
            return new ActivityDeviceDetailsBinding((LinearLayout) rootView, btnConfirm, imgBack,
                    ivAddDevice, llroot, myRecy);
        }
        // id still holds the id that failed. For example, if btnConfirm is found but imgBack is
        // not, the message ends with imgBack's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
