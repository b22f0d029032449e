/*
 * Binds the popup_sunsetrise layout: under a RelativeLayout root sit a LinearLayout panel, a
 * CustomNumberPicker and three TextViews. inflate creates the tree and calls bind, which finds the
 * five children in a fixed order and returns a holder of final references, or throws naming the
 * first one absent.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.CustomNumberPicker;
import com.zenrevo.daas.guard.R;

public final class PopupSunsetriseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPopMain;

  @NonNull
  public final CustomNumberPicker picker;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private PopupSunsetriseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPopMain, @NonNull CustomNumberPicker picker,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPopMain = llPopMain;
    this.picker = picker;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSunsetriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSunsetriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; the root is attached afterwards by
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_sunsetrise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSunsetriseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_pop_main;
      LinearLayout llPopMain = ViewBindings.findChildViewById(rootView, id);
      if (llPopMain == null) {
        break missingId;
      }

      // findChildViewById casts its result to the declared type, so if the layout declared the
      // picker as another class this assignment throws ClassCastException.
      id = R.id.picker;
      CustomNumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The title id here is tv_title with an underscore, mapped to field tvTitle; it is the last
      // lookup and is named in the error only when the four before it exist.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only after all five lookups succeed is the root cast and the holder built, so a partial
      // binding is never returned.
      return new PopupSunsetriseBinding((RelativeLayout) rootView, llPopMain, picker, tvLeft,
          tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
