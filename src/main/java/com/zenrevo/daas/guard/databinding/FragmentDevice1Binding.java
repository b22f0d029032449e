/*
 * Binds the fragment_device1 layout, rooted in a LinearLayout, to a header of a name text and
 * three images, a RelativeLayout, a TabLayout, a SmartRefreshLayout and a ViewPager. Callers
 * either inflate through one of the inflate methods or hand an existing tree to bind. Both paths
 * end in bind, which checks eight ids in order and either returns a filled holder or throws naming
 * the first missing id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the fragment_device1 layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class FragmentDevice1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the snake_case id tv_home_name and stored under its camelCase form, as are
   * ivAddDevice, ivNotice and tabLayout.
   */
  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout elCursor;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDevice1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvHomeName,
      @NonNull ImageView ivAddDevice, @NonNull ImageView ivNotice, @NonNull ImageView ivMore,
      @NonNull RelativeLayout elCursor, @NonNull TabLayout tabLayout,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tvHomeName = tvHomeName;
    this.ivAddDevice = ivAddDevice;
    this.ivNotice = ivNotice;
    this.ivMore = ivMore;
    this.elCursor = elCursor;
    this.tabLayout = tabLayout;
    this.mRefreshLayout = mRefreshLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent, if any, still gives the
    // root matching layout params. addView below attaches only when asked, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_device1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // Each break lands on the throw with id set to the lookup that failed. If iv_notice is absent,
    // tv_home_name and iv_add_device pass, iv_notice is reported, and the later ids are never
    // checked.
    missingId: {
      id = R.id.tv_home_name;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.elCursor;
      RelativeLayout elCursor = ViewBindings.findChildViewById(rootView, id);
      if (elCursor == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new FragmentDevice1Binding((LinearLayout) rootView, tvHomeName, ivAddDevice, ivNotice,
          ivMore, elCursor, tabLayout, mRefreshLayout, viewPager);
    }
    // The message carries the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
