/*
 * Binds the dialog_select_time layout, whose RelativeLayout root holds a confirm button, a close
 * image, a LinearLayout, three text views and four WheelView fields in start and end hour/minute
 * pairs. Both inflate overloads inflate the layout and hand the root to bind. bind finds all ten
 * children before it builds the object. If any child is absent, nothing is constructed and a
 * NullPointerException names the missing view.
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

public final class DialogSelectTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WheelView wEndHour;

  @NonNull
  public final WheelView wEndMinute;

  @NonNull
  public final WheelView wStartHour;

  @NonNull
  public final WheelView wStartMinute;

  /**
   * Arguments are positional and several share a type, three TextViews and four WheelViews, so a
   * swap in the call from bind would compile but leave fields pointing at the wrong views.
   */
  private DialogSelectTimeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull ImageView imgClose, @NonNull LinearLayout layout1, @NonNull TextView textEnd,
      @NonNull TextView textStart, @NonNull TextView textTitle, @NonNull WheelView wEndHour,
      @NonNull WheelView wEndMinute, @NonNull WheelView wStartHour,
      @NonNull WheelView wStartMinute) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.imgClose = imgClose;
    this.layout1 = layout1;
    this.textEnd = textEnd;
    this.textStart = textStart;
    this.textTitle = textTitle;
    this.wEndHour = wEndHour;
    this.wEndMinute = wEndMinute;
    this.wStartHour = wStartHour;
    this.wStartMinute = wStartMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later keeps the root's layout params sized for that
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The ten lookups go in the same order as the constructor's parameters, and each one
    // overwrites id before it checks for null.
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

      id = R.id.textEnd;
      TextView textEnd = ViewBindings.findChildViewById(rootView, id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.textStart;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.wEndHour;
      WheelView wEndHour = ViewBindings.findChildViewById(rootView, id);
      if (wEndHour == null) {
        break missingId;
      }

      id = R.id.wEndMinute;
      WheelView wEndMinute = ViewBindings.findChildViewById(rootView, id);
      if (wEndMinute == null) {
        break missingId;
      }

      id = R.id.wStartHour;
      WheelView wStartHour = ViewBindings.findChildViewById(rootView, id);
      if (wStartHour == null) {
        break missingId;
      }

      id = R.id.wStartMinute;
      WheelView wStartMinute = ViewBindings.findChildViewById(rootView, id);
      if (wStartMinute == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here even when all ten children exist.
      return new DialogSelectTimeBinding((RelativeLayout) rootView, btnSure, imgClose, layout1,
          textEnd, textStart, textTitle, wEndHour, wEndMinute, wStartHour, wStartMinute);
    }
    // Only the first missing view is reported, even if later lookups would also have failed. For
    // example, it could read "com.zenrevo.daas.guard:id/textEnd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
