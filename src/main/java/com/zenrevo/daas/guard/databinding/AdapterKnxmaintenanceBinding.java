/*
 * Holds the views of the adapter_knxmaintenance row: two ImageViews, a plain View and two
 * TextViews under a LinearLayout root. bind looks up the five children in declaration order and
 * builds the final holder only when all exist. Both inflate overloads end in bind, so either path
 * gives the same result or the same exception.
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

public final class AdapterKnxmaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as plain View, so any view class under R.id.iv satisfies the lookup, and callers get
   * only View methods.
   */
  @NonNull
  public final View iv;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMsgTypeContent;

  private AdapterKnxmaintenanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull View iv, @NonNull ImageView ivCircle, @NonNull TextView tvDateTime,
      @NonNull TextView tvMsgTypeContent) {
    this.rootView = rootView;
    this.icon = icon;
    this.iv = iv;
    this.ivCircle = ivCircle;
    this.tvDateTime = tvDateTime;
    this.tvMsgTypeContent = tvMsgTypeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKnxmaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKnxmaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the row root itself rather than the parent that
    // attach mode would return.
    View root = inflater.inflate(R.layout.adapter_knxmaintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKnxmaintenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Five checks run in sequence. A layout missing ivCircle, for example, has icon and iv found,
    // then breaks with id equal to R.id.ivCircle, so tvDateTime and tvMsgTypeContent are never
    // searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      id = R.id.tvMsgTypeContent;
      TextView tvMsgTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTypeContent == null) {
        break missingId;
      }

      // Found views go to the constructor in field order. A changed layout only needs matching
      // ids, not the same nesting, since each search covers the whole subtree below the root.
      return new AdapterKnxmaintenanceBinding((LinearLayout) rootView, icon, iv, ivCircle,
          tvDateTime, tvMsgTypeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
