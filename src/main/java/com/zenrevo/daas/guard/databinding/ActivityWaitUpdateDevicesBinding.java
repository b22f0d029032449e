/*
 * Binds the activity_wait_update_devices layout to typed fields: a device RecyclerView, two text
 * views and two included layouts. The included default block is bound through BaseDefaultBinding
 * and the title bar through BaseTopBinding. inflate creates the tree and passes its root to bind.
 * bind checks each id in order and throws naming the first one it cannot find, so a built object
 * has every field set.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityWaitUpdateDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView deviceRecyclerView;

  /**
   * Nested binding for the included default block; its views are reached through this object.
   */
  @NonNull
  public final BaseDefaultBinding rlDefault;

  /**
   * Nested binding for the title bar found under the id rl_title_top.
   */
  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ActivityWaitUpdateDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView deviceRecyclerView, @NonNull BaseDefaultBinding rlDefault,
      @NonNull BaseTopBinding rlTitleTop, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.deviceRecyclerView = deviceRecyclerView;
    this.rlDefault = rlDefault;
    this.rlTitleTop = rlTitleTop;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitUpdateDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitUpdateDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the new root rather than parent, so bind receives the tree it
    // expects; the add happens below.
    View root = inflater.inflate(R.layout.activity_wait_update_devices, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitUpdateDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deviceRecyclerView;
      RecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlDefault;
      View rlDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlDefault == null) {
        break missingId;
      }
      // The default block is bound before the title bar is looked up, so a fault inside the
      // default block is reported ahead of a missing title bar.
      BaseDefaultBinding binding_rlDefault = BaseDefaultBinding.bind(rlDefault);

      // The id is rl_title_top while the field is rlTitleTop; renaming the field does not change
      // which view is found.
      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActivityWaitUpdateDevicesBinding((RelativeLayout) rootView, deviceRecyclerView,
          binding_rlDefault, binding_rlTitleTop, tvName, tvNum);
    }
    // Example: if every view up to tvName is found but tvNum is not, id holds R.id.tvNum and the
    // exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
