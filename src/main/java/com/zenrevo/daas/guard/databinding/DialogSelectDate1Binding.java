/*
 * Gives typed access to the dialog_select_date1 layout: a RelativeLayout root holding a Button, an
 * ImageView, a LinearLayout, a TextView and three WheelView fields, wDay, wMonth and wYear. Both
 * inflate overloads route through bind, which must find all seven children before the private
 * constructor runs. The first absent child ends the search and is reported in a
 * NullPointerException. Fields are final and set only in the constructor, so a built instance
 * never changes which views it refers to.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.wheelview.widget.WheelView;
import com.zenrevo.daas.guard.R;

public final class DialogSelectDate1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WheelView wDay;

  @NonNull
  public final WheelView wMonth;

  @NonNull
  public final WheelView wYear;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private DialogSelectDate1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull ImageView imgClose, @NonNull LinearLayout layout1, @NonNull TextView textTitle,
      @NonNull WheelView wDay, @NonNull WheelView wMonth, @NonNull WheelView wYear) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.imgClose = imgClose;
    this.layout1 = layout1;
    this.textTitle = textTitle;
    this.wDay = wDay;
    this.wMonth = wMonth;
    this.wYear = wYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDate1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, with no parent to
    // build its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the flag is applied by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_date1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDate1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, btnSure first and wYear last, so a layout missing both imgClose
    // and wMonth fails naming imgClose.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.wDay;
      WheelView wDay = ViewBindings.findChildViewById(rootView, id);
      if (wDay == null) {
        break missingId;
      }

      id = R.id.wMonth;
      WheelView wMonth = ViewBindings.findChildViewById(rootView, id);
      if (wMonth == null) {
        break missingId;
      }

      id = R.id.wYear;
      WheelView wYear = ViewBindings.findChildViewById(rootView, id);
      if (wYear == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root that is not a RelativeLayout
      // shows up as ClassCastException rather than the missing-view error.
      return new DialogSelectDate1Binding((RelativeLayout) rootView, btnSure, imgClose, layout1,
          textTitle, wDay, wMonth, wYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
