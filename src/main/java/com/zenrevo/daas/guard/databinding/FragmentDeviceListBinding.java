/*
 * Binds the fragment_device_list layout, a LinearLayout root with a name text, four images, a
 * RelativeLayout, a TabLayout and a ViewPager, to typed fields. inflate creates the tree and calls
 * bind, which also accepts a tree built elsewhere. bind either returns the holder or throws for
 * the first of its eight ids that is absent.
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

/**
 * Holds the views of the fragment_device_list layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id tvHomeName2, unlike the tv_home_name id used for the name text in
   * fragment_device1.
   */
  @NonNull
  public final TextView tvHomeName2;

  /**
   * Comes from the id iv_add_device. The snake_case ids iv_add_device, iv_notice and tab_layout
   * map to camelCase fields.
   */
  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RelativeLayout elCursor;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDeviceListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHomeName2,
      @NonNull ImageView ivAddDevice, @NonNull ImageView ivNotice, @NonNull ImageView ivMore,
      @NonNull ImageView iv1, @NonNull RelativeLayout elCursor, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tvHomeName2 = tvHomeName2;
    this.ivAddDevice = ivAddDevice;
    this.ivNotice = ivNotice;
    this.ivMore = ivMore;
    this.iv1 = iv1;
    this.elCursor = elCursor;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. addView below attaches it only on request, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // A failed check breaks out of this block with id naming that lookup. With iv1 and viewPager
    // both missing, the message names iv1, which is checked fifth of eight.
    missingId: {
      id = R.id.tvHomeName2;
      TextView tvHomeName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName2 == null) {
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

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the tree has another root
      // type.
      return new FragmentDeviceListBinding((LinearLayout) rootView, tvHomeName2, ivAddDevice,
          ivNotice, ivMore, iv1, elCursor, tabLayout, viewPager);
    }
    // getResourceName resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
