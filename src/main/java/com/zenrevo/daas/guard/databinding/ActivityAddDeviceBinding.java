/*
 * Holds typed references to the views of the activity_add_device layout, so callers need no
 * repeated id lookups. Either inflate overload inflates the layout and passes the result to bind,
 * or bind can be called on a tree that is already inflated. bind resolves each required child by
 * id and builds the instance only when all of them are present; otherwise it throws. getRoot then
 * returns the RelativeLayout at the top of the tree.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenrevo.daas.guard.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the child with id layoutTop rather than a raw View, so the views inside
   * that child are reached through it.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageButton scan;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAddDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTopBinding layoutTop, @NonNull LinearLayout ll, @NonNull ImageButton scan,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.ll = ll;
    this.scan = scan;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout
    // parameters for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // Each break skips the return and lands on the throw below, with id still holding the lookup
    // that failed; if only scan is missing, id is R.id.scan when the block exits and the message
    // ends in id/scan.
    missingId: {
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageButton scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAddDeviceBinding((RelativeLayout) rootView, binding_layoutTop, ll, scan,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
