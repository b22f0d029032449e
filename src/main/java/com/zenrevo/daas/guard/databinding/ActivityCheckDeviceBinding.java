/*
 * Resolves the views of the activity_check_device layout under a LinearLayout root: a TabLayout, a
 * ViewPager, a RelativeLayout, a TextView and five ImageViews, with no nested bindings. Both
 * inflate methods produce the view tree and call bind. bind looks up each child by id in a fixed
 * order and constructs the instance only when all nine were found. Otherwise it throws a
 * NullPointerException that names the missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.zenrevo.daas.guard.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCheckDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout elCursor;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAbbcursor;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCheckDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout elCursor, @NonNull ImageView imgBack, @NonNull ImageView iv1,
      @NonNull ImageView ivAddDevice, @NonNull ImageView ivMore, @NonNull ImageView ivNotice,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAbbcursor, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.elCursor = elCursor;
    this.imgBack = imgBack;
    this.iv1 = iv1;
    this.ivAddDevice = ivAddDevice;
    this.ivMore = ivMore;
    this.ivNotice = ivNotice;
    this.tabLayout = tabLayout;
    this.tvAbbcursor = tvAbbcursor;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent contributes only layout parameters. The explicit
    // addView below makes attaching optional and needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_check_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckDeviceBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit. break skips the constructor and lands
    // on the throw below, with id left at the value that produced null.
    missingId: {
      id = R.id.elCursor;
      RelativeLayout elCursor = ViewBindings.findChildViewById(rootView, id);
      if (elCursor == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      // Ids mix naming styles: iv_add_device, iv_notice and tab_layout map to camel-case fields,
      // while ids such as imgBack and ivMore already match their field names.
      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAbbcursor;
      TextView tvAbbcursor = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbcursor == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // viewPager is the last lookup, so it is only searched once the eight views before it were
      // found.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout. Otherwise
      // ClassCastException is thrown here despite all children being present.
      return new ActivityCheckDeviceBinding((LinearLayout) rootView, elCursor, imgBack, iv1,
          ivAddDevice, ivMore, ivNotice, tabLayout, tvAbbcursor, viewPager);
    }
    // Example: with elCursor and imgBack present but iv1 absent, the third lookup breaks with id
    // equal to R.id.iv1. getResourceName then yields the name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
