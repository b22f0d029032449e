/*
 * Gives typed access to the views of the activity_my_code layout, built either by inflating that
 * layout or by binding an existing tree. bind checks the six required children in order, wraps the
 * included title in a BaseTopBinding, and throws naming the first missing id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCOde;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RoundedImageView ivHead1;

  /**
   * This is a nested binding for the included title, built by BaseTopBinding.bind from the view
   * found under layoutTitle, not the view itself.
   */
  @NonNull
  public final BaseTopBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvName;

  private ActivityMyCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCOde,
      @NonNull RoundedImageView ivHead, @NonNull RoundedImageView ivHead1,
      @NonNull BaseTopBinding layoutTitle, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCOde = ivCOde;
    this.ivHead = ivHead;
    this.ivHead1 = ivHead1;
    this.layoutTitle = layoutTitle;
    this.rlHead = rlHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params to the root.
    // Attaching, if asked for, is left to addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_my_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCOde;
      ImageView ivCOde = ViewBindings.findChildViewById(rootView, id);
      if (ivCOde == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHead1;
      RoundedImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This is reached only when layoutTitle was found, so the nested bind is given an actual
      // view.
      BaseTopBinding binding_layoutTitle = BaseTopBinding.bind(layoutTitle);

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityMyCodeBinding((LinearLayout) rootView, ivCOde, ivHead, ivHead1,
          binding_layoutTitle, rlHead, tvName);
    }
    // Example: a tree that has ivCOde but lacks ivHead stops at the second step. id still holds
    // R.id.ivHead, and the exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
