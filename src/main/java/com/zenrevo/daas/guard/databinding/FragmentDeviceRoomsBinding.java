/*
 * Binds the fragment_device_rooms layout, a LinearLayout root with a TabLayout, a
 * SmartRefreshLayout and a ViewPager, to typed fields. Both inflate methods create the tree and
 * end in bind, which also serves trees inflated elsewhere. bind either returns the holder or
 * throws on the first of its three ids that is absent.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenrevo.daas.guard.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the fragment_device_rooms layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class FragmentDeviceRoomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDeviceRoomsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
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
  public static FragmentDeviceRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the parent only provides layout params. When
    // attachToParent is true, addView below attaches, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceRoomsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // Checks run tab_layout, mRefreshLayout, then viewPager. With mRefreshLayout missing, id holds
    // mRefreshLayout at the break and viewPager is never looked up.
    missingId: {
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

      // The cast demands a LinearLayout root, and other roots throw ClassCastException.
      return new FragmentDeviceRoomsBinding((LinearLayout) rootView, tabLayout, mRefreshLayout,
          viewPager);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
