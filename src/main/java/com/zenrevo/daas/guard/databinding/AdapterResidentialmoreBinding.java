/*
 * Binds the adapter_residentialmore layout, rooted in a RelativeLayout, to seven child views: a
 * LinearLayout named root, five TextViews, and tv2, which is held only as a plain View. bind looks
 * the children up in field order, builds the object only after every one is found, and throws
 * otherwise. Both inflate methods end in bind.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class AdapterResidentialmoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a child LinearLayout whose id is root, not the binding's root; getRoot returns the
   * RelativeLayout stored in rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tv1;

  /**
   * The field is typed as View, so TextView methods need a cast.
   */
  @NonNull
  public final View tv2;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenDoor;

  @NonNull
  public final TextView tvTerm;

  private AdapterResidentialmoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView tv1, @NonNull View tv2,
      @NonNull TextView tvChange, @NonNull TextView tvName, @NonNull TextView tvOpenDoor,
      @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.root = root;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvChange = tvChange;
    this.tvName = tvName;
    this.tvOpenDoor = tvOpenDoor;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterResidentialmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterResidentialmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local variable root here is the whole inflated tree and is unrelated to the field of the
    // same name.
    View root = inflater.inflate(R.layout.adapter_residentialmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order root, tv1, tv2, tvChange, tvName, tvOpenDoor, tvTerm. If the top
   * view is not a RelativeLayout, the cast in the return throws a ClassCastException.
   */
  @NonNull
  public static AdapterResidentialmoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      View tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOpenDoor;
      TextView tvOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDoor == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      return new AdapterResidentialmoreBinding((RelativeLayout) rootView, root, tv1, tv2, tvChange,
          tvName, tvOpenDoor, tvTerm);
    }
    // For example, if everything up to tvChange is found but tvName is absent, id is still the
    // tvName id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
