/*
 * Binds the layout_home_bottom_tab layout, whose root is a FrameLayout, to a FrameLayout container
 * and four TextView fields. inflate produces the tree unattached, adds it to a parent only when
 * asked, and hands it to bind. bind resolves the five ids in order and throws an exception naming
 * the first one it cannot find.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class LayoutHomeBottomTabBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout; bind casts the given root to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout child that is separate from the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout flHomeFragment;

  /**
   * Typed TextView, as are the next three fields; bind assigns each lookup to TextView, so another
   * view type under these ids throws ClassCastException.
   */
  @NonNull
  public final TextView llHomeATCalendar;

  @NonNull
  public final TextView llHomeATHome;

  @NonNull
  public final TextView llHomeATMy;

  @NonNull
  public final TextView llHomeATObject;

  private LayoutHomeBottomTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flHomeFragment, @NonNull TextView llHomeATCalendar,
      @NonNull TextView llHomeATHome, @NonNull TextView llHomeATMy,
      @NonNull TextView llHomeATObject) {
    this.rootView = rootView;
    this.flHomeFragment = flHomeFragment;
    this.llHomeATCalendar = llHomeATCalendar;
    this.llHomeATHome = llHomeATHome;
    this.llHomeATMy = llHomeATMy;
    this.llHomeATObject = llHomeATObject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the FrameLayout root itself; attaching to the
    // parent happens afterwards.
    View root = inflater.inflate(R.layout.layout_home_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomTabBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here with id holding that view's id; later ids are not
    // checked.
    missingId: {
      id = R.id.flHomeFragment;
      FrameLayout flHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (flHomeFragment == null) {
        break missingId;
      }

      id = R.id.llHomeATCalendar;
      TextView llHomeATCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llHomeATCalendar == null) {
        break missingId;
      }

      id = R.id.llHomeATHome;
      TextView llHomeATHome = ViewBindings.findChildViewById(rootView, id);
      if (llHomeATHome == null) {
        break missingId;
      }

      id = R.id.llHomeATMy;
      TextView llHomeATMy = ViewBindings.findChildViewById(rootView, id);
      if (llHomeATMy == null) {
        break missingId;
      }

      id = R.id.llHomeATObject;
      TextView llHomeATObject = ViewBindings.findChildViewById(rootView, id);
      if (llHomeATObject == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded; the root cast requires a FrameLayout.
      return new LayoutHomeBottomTabBinding((FrameLayout) rootView, flHomeFragment, llHomeATCalendar,
          llHomeATHome, llHomeATMy, llHomeATObject);
    }
    // Converts the failing id to its resource name. For example, if llHomeATMy is missing, the
    // message ends in its package:id/llHomeATMy name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
