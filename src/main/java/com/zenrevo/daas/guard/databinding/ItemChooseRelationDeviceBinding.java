/*
 * Binds the item_choose_relation_device layout: a LinearLayout root with two images, two
 * FontTextViews and a plain View. bind checks the children in the order imgDevice, ivRight,
 * tvName, tvStatus, view and stops at the first one that is absent. It reports that child's
 * resource name in a NullPointerException; otherwise it passes all of them, with the root, to the
 * constructor. The inflate overloads only produce a root view for bind.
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

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class ItemChooseRelationDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvStatus;

  /**
   * Held as a plain View because the lookup is typed to View, so callers need a cast to use any
   * subclass method.
   */
  @NonNull
  public final View view;

  private ItemChooseRelationDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDevice, @NonNull ImageView ivRight, @NonNull FontTextView tvName,
      @NonNull FontTextView tvStatus, @NonNull View view) {
    this.rootView = rootView;
    this.imgDevice = imgDevice;
    this.ivRight = ivRight;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseRelationDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, for callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseRelationDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_relation_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseRelationDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgDevice;
      ImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvName;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      FontTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This is the last lookup, so when several children are missing, this ID is reported only if
      // every earlier one was found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemChooseRelationDeviceBinding((LinearLayout) rootView, imgDevice, ivRight,
          tvName, tvStatus, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name; for example, it ends in id/tvName when that text
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
