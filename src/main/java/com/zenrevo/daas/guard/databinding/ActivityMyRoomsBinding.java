/*
 * Gives typed, non-null references to the views of the activity_my_rooms layout. Either inflate
 * overload produces the tree and hands its root to bind. bind resolves the required ids one after
 * another and builds the immutable binding only when all are present; otherwise it throws with the
 * first missing id's resource name. Every field is a view found directly in the tree, with no
 * nested bindings.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityMyRoomsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to RelativeLayout, so the layout's
   * outermost view must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the View API; its id is
   * home_fl_view, which does not match the field name.
   */
  @NonNull
  public final View homeFlView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final LinearLayout layoutResident;

  /**
   * Found directly as a RelativeLayout here, not wrapped in a nested binding.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout switchBar;

  @NonNull
  public final TextView textHolder;

  @NonNull
  public final TextView textResident;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final FrameLayout viewIn;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private: bind is the only place instances are made, and it passes only views it has already
   * null-checked.
   */
  private ActivityMyRoomsBinding(@NonNull RelativeLayout rootView, @NonNull View homeFlView,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutHolder,
      @NonNull LinearLayout layoutResident, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout switchBar, @NonNull TextView textHolder, @NonNull TextView textResident,
      @NonNull TextView textTitle, @NonNull FrameLayout viewIn, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.homeFlView = homeFlView;
    this.imgBack = imgBack;
    this.layoutHolder = layoutHolder;
    this.layoutResident = layoutResident;
    this.layoutTop = layoutTop;
    this.switchBar = switchBar;
    this.textHolder = textHolder;
    this.textResident = textResident;
    this.textTitle = textTitle;
    this.viewIn = viewIn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root, which bind requires, whereas true would
    // make it return parent; parent still supplies layout params, and attaching happens by hand
    // next.
    View root = inflater.inflate(R.layout.activity_my_rooms, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRoomsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // A null from any lookup below jumps out of this block to the throw, so the constructor never
    // receives a null.
    missingId: {
      id = R.id.home_fl_view;
      // findChildViewById searches beneath rootView and returns null when no view has the id; a
      // view of the wrong type fails the assignment's cast instead.
      View homeFlView = ViewBindings.findChildViewById(rootView, id);
      if (homeFlView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.layoutResident;
      LinearLayout layoutResident = ViewBindings.findChildViewById(rootView, id);
      if (layoutResident == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.switchBar;
      LinearLayout switchBar = ViewBindings.findChildViewById(rootView, id);
      if (switchBar == null) {
        break missingId;
      }

      id = R.id.textHolder;
      TextView textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.textResident;
      TextView textResident = ViewBindings.findChildViewById(rootView, id);
      if (textResident == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewIn;
      FrameLayout viewIn = ViewBindings.findChildViewById(rootView, id);
      if (viewIn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyRoomsBinding((RelativeLayout) rootView, homeFlView, imgBack,
          layoutHolder, layoutResident, layoutTop, switchBar, textHolder, textResident, textTitle,
          viewIn, viewPager);
    }
    // Example: with viewIn absent and every earlier view present, id equals R.id.viewIn and the
    // message names it in package:id/viewIn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
