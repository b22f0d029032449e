/*
 * Wraps the activity_choose_relation_device layout in typed fields: a LinearLayout root, a
 * TabLayout, a NoScrollViewPager, and the included top section as a nested BaseTopBinding resolved
 * from R.id.rl_title_top. Both inflate methods produce the view tree and call bind. bind requires
 * all three children and throws a NullPointerException naming the first missing id.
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

import com.zenrevo.daas.common.view.NoScrollViewPager;
import com.zenrevo.daas.guard.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityChooseRelationDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the include's id rl_title_top, unlike the bindings above that use layoutTop, but
   * it holds the same BaseTopBinding type.
   */
  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityChooseRelationDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopBinding rlTitleTop, @NonNull TabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.rlTitleTop = rlTitleTop;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseRelationDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseRelationDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent gives only layout parameters. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_choose_relation_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseRelationDeviceBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup result is cast to NoScrollViewPager. A view with this id of another class
      // throws ClassCastException instead of reaching the missing-id path.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityChooseRelationDeviceBinding((LinearLayout) rootView, binding_rlTitleTop,
          tabLayout, viewPager);
    }
    // Example: with rl_title_top and tab_layout found but viewPager absent, id equals
    // R.id.viewPager here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
