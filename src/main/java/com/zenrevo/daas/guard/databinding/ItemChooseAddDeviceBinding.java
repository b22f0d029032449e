/*
 * Wraps the item_choose_add_device layout, whose root is a LinearLayout, and gives direct access
 * to its icon and two text views. The inflate overloads create the tree and pass it to bind. bind
 * resolves the three children in order and builds the binding, or throws naming the first ID it
 * could not find.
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

public final class ItemChooseAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvBindingDevice;

  @NonNull
  public final TextView tvDeviceName;

  private ItemChooseAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceIcon, @NonNull TextView tvBindingDevice,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvBindingDevice = tvBindingDevice;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes layout params, because attaching happens in the next step. If
    // attachToParent is true while parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.item_choose_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout uses snake_case IDs: R.id.iv_device_icon fills the field ivDeviceIcon.
      // Renaming the ID in the layout changes the R constant this line refers to.
      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_binding_device;
      TextView tvBindingDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here, after all lookups have passed.
      return new ItemChooseAddDeviceBinding((LinearLayout) rootView, ivDeviceIcon,
          tvBindingDevice, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
