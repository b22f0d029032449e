/*
 * Holds the activity_choose_device_binding layout as typed fields: a LinearLayout root, the
 * included top section as a nested BaseTopBinding, and a RecyclerView. The inflate overloads build
 * the tree and call bind. bind requires both children and throws a NullPointerException naming
 * whichever id is missing first.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityChooseDeviceBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerViewDevice;

  private ActivityChooseDeviceBindingBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopBinding layoutTop, @NonNull RecyclerView recyclerViewDevice) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.recyclerViewDevice = recyclerViewDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseDeviceBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDeviceBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters. Attaching is left to
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_device_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseDeviceBindingBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The included section is checked and wrapped before the RecyclerView is searched, so a
      // layout missing both reports layoutTop.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.recyclerView_device;
      RecyclerView recyclerViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDevice == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new ActivityChooseDeviceBindingBinding((LinearLayout) rootView, binding_layoutTop,
          recyclerViewDevice);
    }
    // Example: if R.id.recyclerView_device is absent, id still holds it at the break and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
