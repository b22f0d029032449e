/*
 * Binds the item_room_device layout, whose LinearLayout root is exposed both through getRoot and
 * as itemLayout, plus two image views, a FontTextView and a TextView. inflate builds the tree and
 * passes its root to bind. bind casts the root first, then finds the four children by id, throwing
 * with the first missing id's name.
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

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class ItemRoomDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It is filled from the root cast rather than a lookup, because the
   * child search only looks below the root and never matches the root itself.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final FontTextView tvDeviceLocation;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final ImageView tvOnOff;

  private ItemRoomDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivDeviceIcon,
      @NonNull FontTextView tvDeviceLocation, @NonNull TextView tvDeviceName,
      @NonNull ImageView tvOnOff) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDeviceLocation = tvDeviceLocation;
    this.tvDeviceName = tvDeviceName;
    this.tvOnOff = tvOnOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Unlike the other lookups, the cast happens before any search, so a root that is not a
    // LinearLayout fails with ClassCastException at once.
    missingId: {
      // The root view itself is the item layout.
      LinearLayout itemLayout = (LinearLayout) rootView;
      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_location;
      // The result is typed as FontTextView, so the view with this id must be that class or a
      // subclass; otherwise the assignment throws ClassCastException.
      FontTextView tvDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLocation == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_on_off;
      ImageView tvOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOnOff == null) {
        break missingId;
      }

      // rootView and itemLayout are passed as the same instance, so getRoot() and itemLayout
      // always refer to one view.
      return new ItemRoomDeviceBinding((LinearLayout) rootView, itemLayout, ivDeviceIcon,
          tvDeviceLocation, tvDeviceName, tvOnOff);
    }
    // Resolved only on the failure path, so the success path never looks up a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
