/*
 * Gives typed access to the fragment_rooms1 layout: an ImageView, a TabLayout from the Material
 * library and a NoScrollViewPager from the common view package, all beneath a LinearLayout root.
 * inflate inflates the layout and hands its root to bind. bind looks up the three ids in order and
 * builds the binding, or throws a NullPointerException naming the first id not found.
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

import com.zenrevo.daas.common.view.NoScrollViewPager;
import com.zenrevo.daas.guard.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRooms1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared as NoScrollViewPager, so bind requires the view with id viewPager to be that class or
   * a subclass of it.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentRooms1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrcode,
      @NonNull TabLayout tabLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRooms1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRooms1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand, so that root is the layout itself rather than the
    // parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_rooms1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRooms1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Two of the three ids use underscores (iv_qrcode, tab_layout) while their fields are camel
      // case; the layout must be searched by the id form.
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Each result is assigned to its declared type, so a view with id tab_layout that is not a
      // TabLayout throws ClassCastException here rather than yielding null.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; the LinearLayout cast then decides
      // whether the root is accepted.
      return new FragmentRooms1Binding((LinearLayout) rootView, ivQrcode, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
