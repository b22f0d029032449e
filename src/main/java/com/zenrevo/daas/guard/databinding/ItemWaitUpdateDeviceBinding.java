/*
 * Binds the item_wait_update_device layout, rooted in a RelativeLayout, to two image views, a
 * nested RelativeLayout and a text view. inflate creates the layout and forwards it to bind. bind
 * resolves these four children one by one and either builds the binding or throws naming the first
 * missing id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ItemWaitUpdateDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDeviceIcon;

  @NonNull
  public final ImageView ivRight;

  /**
   * A nested RelativeLayout distinct from the root. It is found by id under the root, not taken
   * from it.
   */
  @NonNull
  public final RelativeLayout rlDeviceInfo;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Private, so instances are only created by bind once all four views are found.
   */
  private ItemWaitUpdateDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDeviceIcon, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlDeviceInfo, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.imgDeviceIcon = imgDeviceIcon;
    this.ivRight = ivRight;
    this.rlDeviceInfo = rlDeviceInfo;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitUpdateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitUpdateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. If attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_wait_update_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitUpdateDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the code after the block report exactly which view was
    // missing.
    missingId: {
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

      id = R.id.rl_device_info;
      RelativeLayout rlDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the view handed to bind is not a
      // RelativeLayout.
      return new ItemWaitUpdateDeviceBinding((RelativeLayout) rootView, imgDeviceIcon, ivRight,
          rlDeviceInfo, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
