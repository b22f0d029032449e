/*
 * Gives the device-setting screen typed references to its views, so an activity can reach each one
 * without its own id lookups. Either inflate overload builds the layout's view tree and hands its
 * root to bind. bind looks up every required child by id in a fixed order and stops at the first
 * one it does not find. The private constructor runs only after every lookup has passed, so no
 * field of a returned instance is null. The title bar is wrapped in a nested BaseTopBinding, and
 * llRoot points at the root itself.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteRoute;

  @NonNull
  public final ImageView imgDeviceIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout ll;

  /**
   * This is the same object that getRoot returns. bind casts the root to fill it instead of
   * looking it up, so it has no id check of its own.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView myRecy;

  @NonNull
  public final RelativeLayout rlDeviceInfo;

  /**
   * This is a nested binding over the included title bar, not a plain view. Callers reach the
   * bar's children through this object's fields.
   */
  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final TextView tvDeviceLocation;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private ActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteRoute, @NonNull ImageView imgDeviceIcon, @NonNull ImageView ivRight,
      @NonNull LinearLayout ll, @NonNull LinearLayout llRoot, @NonNull RecyclerView myRecy,
      @NonNull RelativeLayout rlDeviceInfo, @NonNull BaseTopBinding rlTitleTop,
      @NonNull TextView tvDeviceLocation, @NonNull TextView tvDeviceName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDeleteRoute = btnDeleteRoute;
    this.imgDeviceIcon = imgDeviceIcon;
    this.ivRight = ivRight;
    this.ll = ll;
    this.llRoot = llRoot;
    this.myRecy = myRecy;
    this.rlDeviceInfo = rlDeviceInfo;
    this.rlTitleTop = rlTitleTop;
    this.tvDeviceLocation = tvDeviceLocation;
    this.tvDeviceName = tvDeviceName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is forced to false, so the inflater can build layout params
    // from the parent without adding the view. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup. A break out of this labelled block
    // therefore leaves id holding the first view that was not found, and later views are never
    // searched.
    missingId: {
      id = R.id.btn_delete_route;
      Button btnDeleteRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRoute == null) {
        break missingId;
      }

      id = R.id.img_device_icon;
      ImageView imgDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The root itself is cast here, between the ll and myRecy lookups. A root that is not a
      // LinearLayout throws ClassCastException at this point, before the remaining lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      id = R.id.rl_device_info;
      RelativeLayout rlDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceInfo == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method and skips the
      // missing-id message below.
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      id = R.id.tv_device_location;
      TextView tvDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLocation == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityDeviceSettingBinding((LinearLayout) rootView, btnDeleteRoute,
          imgDeviceIcon, ivRight, ll, llRoot, myRecy, rlDeviceInfo, binding_rlTitleTop,
          tvDeviceLocation, tvDeviceName, tvName);
    }
    // Converts the numeric id to its resource name. For example, a missing tv_device_name gives a
    // message ending in ":id/tv_device_name" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
