/*
 * Gives typed access to the activity_help_page layout: a dot container, an included top bar and a
 * WrapContentHeightViewPager from the common view package, all under a RelativeLayout root.
 * inflate creates the tree and calls bind, which resolves the three ids in order, wraps the
 * include in a BaseTopBinding and builds the holder. The first id not found stops it with a
 * NullPointerException carrying that id's resource name.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.WrapContentHeightViewPager;
import com.zenrevo.daas.guard.R;

public final class ActivityHelpPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDot;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  private ActivityHelpPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDot, @NonNull BaseTopBinding layoutTop,
      @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.layoutDot = layoutDot;
    this.layoutTop = layoutTop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_help_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutDot;
      LinearLayout layoutDot = ViewBindings.findChildViewById(rootView, id);
      if (layoutDot == null) {
        break missingId;
      }

      // The include is located as a plain View and checked for null before being wrapped, so its
      // absence is reported as layoutTop.
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.viewPager;
      WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one; otherwise
      // ClassCastException is thrown.
      return new ActivityHelpPageBinding((RelativeLayout) rootView, layoutDot, binding_layoutTop,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
