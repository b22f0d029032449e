/*
 * Binds the activity_scan_wgcode layout's btnAddMember button, iv_to_scan image and included title
 * bar to typed fields. inflate builds the tree, and bind resolves the three ids in order,
 * returning the instance or throwing a NullPointerException with the first missing id's resource
 * name.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityScanWgcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddMember;

  @NonNull
  public final ImageView ivToScan;

  @NonNull
  public final BaseTopBinding rlTitleTop;

  private ActivityScanWgcodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddMember,
      @NonNull ImageView ivToScan, @NonNull BaseTopBinding rlTitleTop) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.ivToScan = ivToScan;
    this.rlTitleTop = rlTitleTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanWgcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanWgcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand lets parent supply
    // layout parameters without attaching twice; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_wgcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanWgcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // The title bar include is checked last, so with btnAddMember and iv_to_scan present but
    // rl_title_top absent, the message names rl_title_top and BaseTopBinding.bind is not called.
    missingId: {
      id = R.id.btnAddMember;
      Button btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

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
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      // Requires a LinearLayout root for the cast to succeed.
      return new ActivityScanWgcodeBinding((LinearLayout) rootView, btnAddMember, ivToScan,
          binding_rlTitleTop);
    }
    // Resolves the id left by the break into its package:id/name string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
