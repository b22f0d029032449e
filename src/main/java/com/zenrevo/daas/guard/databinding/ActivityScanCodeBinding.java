/*
 * Binds the activity_scan_code layout's iv_to_scan image, title bar include and
 * tv_input_install_code text to typed fields. inflate passes the new root to bind, which throws a
 * NullPointerException naming the first absent id.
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

public final class ActivityScanCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToScan;

  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final TextView tvInputInstallCode;

  private ActivityScanCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToScan,
      @NonNull BaseTopBinding rlTitleTop, @NonNull TextView tvInputInstallCode) {
    this.rootView = rootView;
    this.ivToScan = ivToScan;
    this.rlTitleTop = rlTitleTop;
    this.tvInputInstallCode = tvInputInstallCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the manual addView below is the only attach; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // If iv_to_scan and rl_title_top are found but tv_input_install_code is not, id holds
    // R.id.tv_input_install_code at the break and only that id reaches the message.
    missingId: {
      id = R.id.iv_to_scan;
      ImageView ivToScan = ViewBindings.findChildViewById(rootView, id);
      if (ivToScan == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      // The raw include root is replaced by its BaseTopBinding, which is what the constructor
      // stores.
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      id = R.id.tv_input_install_code;
      TextView tvInputInstallCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInputInstallCode == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new ActivityScanCodeBinding((LinearLayout) rootView, ivToScan, binding_rlTitleTop,
          tvInputInstallCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
