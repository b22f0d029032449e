/*
 * Collects the views of the activity_group_setting layout into one holder. inflate builds the tree
 * and delegates to bind, which fetches ten required views in a fixed order, turning the included
 * title bar into a BaseTopBinding partway through. It then hands them all, with the LinearLayout
 * root, to the private constructor. Nothing is read from or written to the views here. Removing or
 * renaming any of these ids makes bind throw a NullPointerException naming the first one absent.
 * Retyping one so it no longer matches its field makes the typed assignment from findChildViewById
 * throw ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityGroupSettingBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout rlDeviceInfo;

  @NonNull
  public final RelativeLayout rlDeviceMessage;

  @NonNull
  public final RelativeLayout rlSceneAuto;

  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final TextView tvDeviceLocation;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Private, so instances come only from bind, which has null-checked every argument before
   * calling it.
   */
  private ActivityGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteRoute, @NonNull ImageView imgDeviceIcon, @NonNull ImageView ivRight,
      @NonNull LinearLayout ll, @NonNull RelativeLayout rlDeviceInfo,
      @NonNull RelativeLayout rlDeviceMessage, @NonNull RelativeLayout rlSceneAuto,
      @NonNull BaseTopBinding rlTitleTop, @NonNull TextView tvDeviceLocation,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnDeleteRoute = btnDeleteRoute;
    this.imgDeviceIcon = imgDeviceIcon;
    this.ivRight = ivRight;
    this.ll = ll;
    this.rlDeviceInfo = rlDeviceInfo;
    this.rlDeviceMessage = rlDeviceMessage;
    this.rlSceneAuto = rlSceneAuto;
    this.rlTitleTop = rlTitleTop;
    this.tvDeviceLocation = tvDeviceLocation;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so the returned
    // root sits in no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; parent, when given, only supplies layout
    // params. Attaching happens through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First in the order, so when several ids are missing the exception names btnDeleteRoute.
      id = R.id.btnDeleteRoute;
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

      id = R.id.rlDeviceInfo;
      RelativeLayout rlDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceInfo == null) {
        break missingId;
      }

      id = R.id.rlDeviceMessage;
      RelativeLayout rlDeviceMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceMessage == null) {
        break missingId;
      }

      id = R.id.rlSceneAuto;
      RelativeLayout rlSceneAuto = ViewBindings.findChildViewById(rootView, id);
      if (rlSceneAuto == null) {
        break missingId;
      }

      // The included title bar is null-checked as a plain View first, so a missing include is
      // reported as rl_title_top before BaseTopBinding.bind is ever called.
      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      // Reached only when every earlier id, including the include, was found; a missing
      // tvDeviceLocation is reported only in that case.
      id = R.id.tvDeviceLocation;
      TextView tvDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLocation == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; another root type throws
      // ClassCastException after all lookups passed.
      return new ActivityGroupSettingBinding((LinearLayout) rootView, btnDeleteRoute, imgDeviceIcon,
          ivRight, ll, rlDeviceInfo, rlDeviceMessage, rlSceneAuto, binding_rlTitleTop,
          tvDeviceLocation, tvDeviceName);
    }
    // Reached only through a break, with id still set to the failed lookup. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
