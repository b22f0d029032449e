/*
 * Maps the activity_add_gateway_succeed layout onto eight typed view fields under a LinearLayout
 * root, among them a RecyclerView, a button, three images and two text views. There is no nested
 * binding here: every field is a plain view found directly by id. Instances come only from bind,
 * which is reached from either inflate overload or called on an existing tree. bind checks the
 * eight ids in a fixed order and throws at the first one missing, so a built instance never has a
 * null field.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityAddGatewaySucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddSubDevice;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSubEmpty;

  @NonNull
  public final RecyclerView recyclerViewSubDevice;

  @NonNull
  public final RelativeLayout rlTitleTop;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvOnlineDev;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityAddGatewaySucceedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddSubDevice, @NonNull ImageView imgBack, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSubEmpty, @NonNull RecyclerView recyclerViewSubDevice,
      @NonNull RelativeLayout rlTitleTop, @NonNull TextView textTitle,
      @NonNull TextView tvOnlineDev) {
    this.rootView = rootView;
    this.btnAddSubDevice = btnAddSubDevice;
    this.imgBack = imgBack;
    this.ivSetting = ivSetting;
    this.ivSubEmpty = ivSubEmpty;
    this.recyclerViewSubDevice = recyclerViewSubDevice;
    this.rlTitleTop = rlTitleTop;
    this.textTitle = textTitle;
    this.tvOnlineDev = tvOnlineDev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGatewaySucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGatewaySucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_gateway_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGatewaySucceedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // The labeled block is a single exit for all eight checks: any break skips the constructor
    // call and reaches the message lookup with id set to the view that was not found.
    missingId: {
      id = R.id.btn_add_sub_device;
      Button btnAddSubDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubDevice == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_sub_empty;
      ImageView ivSubEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivSubEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView_sub_device;
      RecyclerView recyclerViewSubDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubDevice == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      RelativeLayout rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_online_dev;
      TextView tvOnlineDev = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineDev == null) {
        break missingId;
      }

      return new ActivityAddGatewaySucceedBinding((LinearLayout) rootView, btnAddSubDevice, imgBack,
          ivSetting, ivSubEmpty, recyclerViewSubDevice, rlTitleTop, textTitle, tvOnlineDev);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_online_dev yields a
    // message ending in id/tv_online_dev rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, which keeps the @NonNull
    // contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
