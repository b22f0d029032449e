/*
 * Binds the item_router_connect_type layout, a LinearLayout root with an ImageView (iv_choose) and
 * a TextView (tv_connect_name). inflate builds the tree and hands the root to bind, which finds
 * both views and wraps them. bind is also called on a view that already exists, as
 * FragmentActivatorRouterActivateTypeBinding does for its included first_type item.
 */
package com.calverex.smart.activator.device.guide.databinding;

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

import com.calverex.smart.activator.device.guide.R;

/**
 * Holds the views of the item_router_connect_type layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ItemRouterConnectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvConnectName;

  private ItemRouterConnectTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose, @NonNull TextView tvConnectName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvConnectName = tvConnectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouterConnectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouterConnectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value as the item's own root; it is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_router_connect_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouterConnectTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // iv_choose is looked up before tv_connect_name, so when both are missing the message names
    // iv_choose.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv_connect_name;
      TextView tvConnectName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails the cast.
      return new ItemRouterConnectTypeBinding((LinearLayout) rootView, ivChoose, tvConnectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
