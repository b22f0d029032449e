/*
 * Holds typed references to the seven child views of the adapter_messagedetailsactivity layout,
 * whose root is a LinearLayout. Both inflate methods build the tree and finish in bind, and bind
 * also accepts a view that was inflated elsewhere. bind resolves every child before it constructs
 * anything, so an instance exists only when all seven views were found.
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

public final class AdapterMessagedetailsactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View iv;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTypeContent;

  @NonNull
  public final TextView tvOperateStatus;

  @NonNull
  public final TextView tvRight;

  private AdapterMessagedetailsactivityBinding(@NonNull LinearLayout rootView, @NonNull View iv,
      @NonNull ImageView ivCircle, @NonNull TextView tvDateTime, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgTypeContent, @NonNull TextView tvOperateStatus,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCircle = ivCircle;
    this.tvDateTime = tvDateTime;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTypeContent = tvMsgTypeContent;
    this.tvOperateStatus = tvOperateStatus;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater applies none of the root's XML layout parameters, and the
   * returned view is not attached to anything.
   */
  @NonNull
  public static AdapterMessagedetailsactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToRoot false, even when a parent is given; the parent is used
   * only to build layout parameters. Attaching happens afterwards through addView, so
   * attachToParent true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static AdapterMessagedetailsactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_messagedetailsactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in field order and stops at the first one that is missing. If the root
   * is not a LinearLayout, the final cast throws a ClassCastException.
   */
  @NonNull
  public static AdapterMessagedetailsactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      View iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvMsgContent;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tvMsgTypeContent;
      TextView tvMsgTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTypeContent == null) {
        break missingId;
      }

      id = R.id.tvOperateStatus;
      TextView tvOperateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateStatus == null) {
        break missingId;
      }

      // The resource id is tv_right while the field is tvRight, so a failure at this step is
      // reported as tv_right.
      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new AdapterMessagedetailsactivityBinding((LinearLayout) rootView, iv, ivCircle,
          tvDateTime, tvMsgContent, tvMsgTypeContent, tvOperateStatus, tvRight);
    }
    // id still holds the last id tried. For example, if iv and ivCircle are found but tvDateTime
    // is not, the message ends with that view's resource name, id/tvDateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
