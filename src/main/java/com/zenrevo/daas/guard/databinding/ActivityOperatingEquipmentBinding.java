/*
 * Wraps the activity_operating_equipment layout in one object with typed, non-null fields for the
 * back image, the tab bar, the cancel text and the pager. Both inflate overloads pass the inflated
 * tree to bind. bind looks up the four ids in a fixed order and builds the instance only when all
 * of them are found; otherwise it throws a NullPointerException that names the missing resource.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.NoScrollViewPager;
import com.zenrevo.daas.guard.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOperatingEquipmentBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, returned by getRoot. bind casts it to LinearLayout, so
   * the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityOperatingEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull TabLayout tabLayout, @NonNull TextView tvCancel,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatingEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatingEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give root layout params that match that
    // container. Attaching stays false here and is done below with addView only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_operating_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatingEquipmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line runs only after all four lookups succeed. A root that is not a LinearLayout
      // fails this cast with a ClassCastException.
      return new ActivityOperatingEquipmentBinding((LinearLayout) rootView, imgBack, tabLayout,
          tvCancel, viewPager);
    }
    // For example, if imgBack and tab_layout are found but tvCancel is not, id still holds
    // R.id.tvCancel, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
