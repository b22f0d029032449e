/*
 * Binds the activity_add_devices_completed layout, a LinearLayout root with an icon image and a
 * layoutTop child, to typed fields. The inflate overloads inflate the layout and pass it to bind,
 * which checks both children and throws if either one is absent.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityAddDevicesCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BaseTopBinding layoutTop;

  private ActivityAddDevicesCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull BaseTopBinding layoutTop) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDevicesCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDevicesCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps inflation the same whether or not
    // the root ends up attached.
    View root = inflater.inflate(R.layout.activity_add_devices_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDevicesCompletedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    missingId: {
      // icon is looked up before layoutTop, so when both are missing only icon is named in the
      // exception.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      // The cast assumes the root of the tree is a LinearLayout; a different root type fails here
      // with ClassCastException, after every child has already been found.
      return new ActivityAddDevicesCompletedBinding((LinearLayout) rootView, icon,
          binding_layoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
