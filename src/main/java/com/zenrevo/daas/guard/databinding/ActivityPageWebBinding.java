/*
 * Binds the activity_page_web layout, whose fields are a banner, a dot strip, an included top bar
 * and a wrap-content-height pager. The top bar is held as a nested BaseTopBinding rather than a
 * raw view. bind resolves each id in turn. The first id that is not found ends the labelled block,
 * and that id is reported in a NullPointerException, so a partly filled binding is never returned.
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
import com.stx.xhb.xbanner.XBanner;

public final class ActivityPageWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final LinearLayout layoutDot;

  /**
   * This nested binding for the included top bar is built by BaseTopBinding.bind from the view
   * found under R.id.layoutTop.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  private ActivityPageWebBinding(@NonNull RelativeLayout rootView, @NonNull XBanner banner,
      @NonNull LinearLayout layoutDot, @NonNull BaseTopBinding layoutTop,
      @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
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
  public static ActivityPageWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false only shapes root's layout params. The optional
    // addView below does the actual attaching.
    View root = inflater.inflate(R.layout.activity_page_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageWebBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.layoutDot;
      LinearLayout layoutDot = ViewBindings.findChildViewById(rootView, id);
      if (layoutDot == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by BaseTopBinding.bind before the pager
      // lookup, so callers reach the top bar through its own binding.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.viewPager;
      WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityPageWebBinding((RelativeLayout) rootView, banner, layoutDot,
          binding_layoutTop, viewPager);
    }
    // For example, if banner, layoutDot and layoutTop resolve but viewPager does not, id is
    // R.id.viewPager and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
