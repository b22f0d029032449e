/*
 * Binds the activity_device_message_setting layout, whose root is a LinearLayout, to typed fields
 * for an image, two text views and an included title section. bind resolves the four children in a
 * fixed order and wraps the title view in a BaseTopBinding. It constructs the instance only when
 * all four are present. inflate is a thin front that creates the view tree and delegates to bind.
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

public final class ActivityDeviceMessageSettingBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and getRoot returns it with that type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeviceIcon;

  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final TextView tvDeviceLocation;

  @NonNull
  public final TextView tvDeviceName;

  private ActivityDeviceMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDeviceIcon, @NonNull BaseTopBinding rlTitleTop,
      @NonNull TextView tvDeviceLocation, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.imgDeviceIcon = imgDeviceIcon;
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
  public static ActivityDeviceMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done separately so
    // the returned view stays this layout's root. A non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMessageSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_device_icon;
      // The generic lookup casts to ImageView on assignment, so a view of another class with this
      // id throws ClassCastException rather than taking the break.
      ImageView imgDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceIcon == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      // The included title view gets its own binding. Anything that call throws propagates before
      // tv_device_location is checked.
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

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new ActivityDeviceMessageSettingBinding((LinearLayout) rootView, imgDeviceIcon,
          binding_rlTitleTop, tvDeviceLocation, tvDeviceName);
    }
    // Example: if only tv_device_name is missing, the three earlier lookups succeed and id is left
    // at R.id.tv_device_name. The message then names it in the form package:id/tv_device_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
