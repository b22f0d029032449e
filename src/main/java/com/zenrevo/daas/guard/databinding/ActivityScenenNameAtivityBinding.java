/*
 * Binds the activity_scenen_name_ativity layout, holding its LinearLayout root together with two
 * ImageViews, a nested LinearLayout and a TextView. Both inflate overloads pass the inflated tree
 * to bind, and only bind constructs instances, after confirming each of the four ids. Two ids,
 * iv_add_device and ll_switch, use underscores while the fields use camel case, so a layout change
 * must keep those resource names.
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

/**
 * Holds the views of the activity_scenen_name_ativity layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ActivityScenenNameAtivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final TextView tvSwitch;

  private ActivityScenenNameAtivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView ivAddDevice, @NonNull LinearLayout llSwitch,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivAddDevice = ivAddDevice;
    this.llSwitch = llSwitch;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScenenNameAtivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScenenNameAtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a non-null parent only sets the root's layout
    // parameters. addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scenen_name_ativity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScenenNameAtivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // Lookups stop at the first absent view, and id then holds that view's id for the message
    // after the block.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The resource id is R.id.iv_add_device, not R.id.ivAddDevice. If this view is absent, the
      // exception message names iv_add_device.
      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; any other root type throws
      // ClassCastException.
      return new ActivityScenenNameAtivityBinding((LinearLayout) rootView, imgBack, ivAddDevice,
          llSwitch, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
