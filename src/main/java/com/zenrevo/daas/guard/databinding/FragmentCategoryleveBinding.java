/*
 * Binds the fragment_categoryleve layout, a LinearLayout root holding an image, a
 * SmartRefreshLayout, a material TabLayout and a NoScrollViewPager. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up the four children in turn and returns an
 * instance only if all of them exist.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCategoryleveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Fields are taken as found, so any pairing of tabLayout with viewPager is up to the caller.
   */
  private FragmentCategoryleveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrcode,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.mRefreshLayout = mRefreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryleveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryleveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root always goes through bind, so an inflate call fails right away if the
    // layout lacks any of the four ids.
    View root = inflater.inflate(R.layout.fragment_categoryleve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryleveBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The resource id is iv_qrcode while the field is ivQrcode; the lookup goes by the id.
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The generic lookup returns whatever type the variable asks for, so a view with this id
      // that is not a NoScrollViewPager fails with a ClassCastException, not with the missing-view
      // error below.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCategoryleveBinding((LinearLayout) rootView, ivQrcode, mRefreshLayout,
          tabLayout, viewPager);
    }
    // Only the first absent view in lookup order is named, for example
    // "com.zenrevo.daas.guard:id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
