/*
 * Binds the activator_fragment_device_reset layout. inflate builds the tree and passes its root to
 * bind, which looks up five child views by id in a fixed order (cv_not_support, fl_place_holder,
 * iv_change, toolbar, tv_change). It hands them, with the LinearLayout root, to the private
 * constructor. The first id not found ends the search through the labelled block and is named in
 * the NullPointerException; later ids are not checked.
 */
package com.calverex.smart.activator.device.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.activator.device.guide.R;
import com.calverex.smart.uispecs.component.TintImageView;
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar;

/**
 * Holds the views of the activator_fragment_device_reset layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ActivatorFragmentDeviceResetBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the fields below are views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvNotSupport;

  @NonNull
  public final FrameLayout flPlaceHolder;

  @NonNull
  public final TintImageView ivChange;

  @NonNull
  public final ThingCommonToolbar toolbar;

  @NonNull
  public final TextView tvChange;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivatorFragmentDeviceResetBinding(@NonNull LinearLayout rootView, @NonNull CardView cvNotSupport, @NonNull FrameLayout flPlaceHolder, @NonNull TintImageView ivChange, @NonNull ThingCommonToolbar toolbar, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.cvNotSupport = cvNotSupport;
    this.flPlaceHolder = flPlaceHolder;
    this.ivChange = ivChange;
    this.toolbar = toolbar;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivatorFragmentDeviceResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivatorFragmentDeviceResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here and attaching is done by addView below, so root is
    // the layout's own root and not parent.
    View root = inflater.inflate(R.layout.activator_fragment_device_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivatorFragmentDeviceResetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // A break out of this block skips the return and leaves id holding the view not found. If
    // fl_place_holder is missing, id is R.id.fl_place_holder and the last three ids are never
    // looked up.
    missingId: {
      id = R.id.cv_not_support;
      CardView cvNotSupport = ViewBindings.findChildViewById(rootView, id);
      if (cvNotSupport == null) {
        break missingId;
      }

      id = R.id.fl_place_holder;
      FrameLayout flPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (flPlaceHolder == null) {
        break missingId;
      }

      id = R.id.iv_change;
      TintImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ThingCommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      return new ActivatorFragmentDeviceResetBinding((LinearLayout) rootView, cvNotSupport, flPlaceHolder, ivChange, toolbar, tvChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
