/*
 * Wraps the activity_group_device layout as typed references to a confirm button, a tip container,
 * two RecyclerViews and an included title bar. The included bar is held as its own BaseTopBinding.
 * inflate creates the tree from the layout resource and defers to bind, which resolves the ids in
 * a fixed order and builds the holder only after all of them are found. Adapters, listeners and
 * content are left to callers, who reach the views through the public final fields. The first
 * missing id ends binding with a NullPointerException that names it.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityGroupDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RecyclerView recyclerAddedDevs;

  @NonNull
  public final RecyclerView recyclerNotAddDevs;

  /**
   * Holds the result of BaseTopBinding.bind on the included view rather than the included view
   * itself.
   */
  @NonNull
  public final BaseTopBinding rlTitleTop;

  private ActivityGroupDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull LinearLayout llTip, @NonNull RecyclerView recyclerAddedDevs,
      @NonNull RecyclerView recyclerNotAddDevs, @NonNull BaseTopBinding rlTitleTop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llTip = llTip;
    this.recyclerAddedDevs = recyclerAddedDevs;
    this.recyclerNotAddDevs = recyclerNotAddDevs;
    this.rlTitleTop = rlTitleTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here; with attachToParent true it must not be
    // null, since the branch below calls addView on it.
    View root = inflater.inflate(R.layout.activity_group_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if several ids are absent the message names btnConfirm ahead of the
      // others.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.recycler_added_devs;
      RecyclerView recyclerAddedDevs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddedDevs == null) {
        break missingId;
      }

      id = R.id.recycler_not_add_devs;
      RecyclerView recyclerNotAddDevs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotAddDevs == null) {
        break missingId;
      }

      // The include is found as a plain View and null-checked before BaseTopBinding.bind runs on
      // it. A missing include is therefore reported as rl_title_top by the shared exception below.
      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      // Requires the layout's top element to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityGroupDeviceBinding((LinearLayout) rootView, btnConfirm, llTip,
          recyclerAddedDevs, recyclerNotAddDevs, binding_rlTitleTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
