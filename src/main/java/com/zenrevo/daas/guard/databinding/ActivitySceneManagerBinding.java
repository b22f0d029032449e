/*
 * Binds the activity_scene_manager layout, whose LinearLayout top view holds two icons, a
 * SmartRefreshLayout, a TabLayout, a FontTextView and a ViewPager. inflate builds the tree and
 * passes it to bind. bind resolves each child by id in a fixed order and throws, naming the first
 * one not found. Because the constructor is private, callers only get a binding whose six fields
 * are all set, and getRoot returns the top LinearLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySceneManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the id iv_add_device; the field name is the camel-case form, while error
   * messages use the resource name.
   */
  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as FontTextView, so the view with this id must be that class; findChildViewById casts to
   * the declared type and throws ClassCastException otherwise.
   */
  @NonNull
  public final FontTextView tvHomeName1;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySceneManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddDevice, @NonNull ImageView ivNotice,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull FontTextView tvHomeName1, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivAddDevice = ivAddDevice;
    this.ivNotice = ivNotice;
    this.mRefreshLayout = mRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvHomeName1 = tvHomeName1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's top view, not the parent; attaching is
    // done below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scene_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneManagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // id is set before every lookup, so a break always carries the id of the view that was not
    // found.
    missingId: {
      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Resource id tab_layout maps to the field tabLayout, so a missing tab bar is reported as
      // tab_layout.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvHomeName1;
      FontTextView tvHomeName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs the layout's top view to be a
      // LinearLayout.
      return new ActivitySceneManagerBinding((LinearLayout) rootView, ivAddDevice, ivNotice,
          mRefreshLayout, tabLayout, tvHomeName1, viewPager);
    }
    // id names the failed lookup; getResourceName turns it into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
