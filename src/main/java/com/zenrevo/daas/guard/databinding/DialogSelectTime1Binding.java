/*
 * Binds the dialog_select_time1 layout: a confirm button, a close image, a LinearLayout, a title
 * text and two WheelView fields, wHour and wMinute. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the six children in a fixed order and either returns an
 * instance with all of them set or throws on the first one it cannot find.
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

public final class DialogSelectTime1Binding implements ViewBinding {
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
  public final WheelView wHour;

  @NonNull
  public final WheelView wMinute;

  private DialogSelectTime1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull ImageView imgClose, @NonNull LinearLayout layout1, @NonNull TextView textTitle,
      @NonNull WheelView wHour, @NonNull WheelView wMinute) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.imgClose = imgClose;
    this.layout1 = layout1;
    this.textTitle = textTitle;
    this.wHour = wHour;
    this.wMinute = wMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTime1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not build layout params for the root, so the caller
    // supplies them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTime1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens through addView below so the root can
    // go on to bind in either case.
    View root = inflater.inflate(R.layout.dialog_select_time1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTime1Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run btnSure, imgClose, layout1, textTitle, wHour, wMinute, and this order decides
    // which id is reported when several are missing.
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

      id = R.id.wHour;
      WheelView wHour = ViewBindings.findChildViewById(rootView, id);
      if (wHour == null) {
        break missingId;
      }

      id = R.id.wMinute;
      WheelView wMinute = ViewBindings.findChildViewById(rootView, id);
      if (wMinute == null) {
        break missingId;
      }

      // The private constructor is reached only from here, so the non-null promise on every field
      // rests on the checks above.
      return new DialogSelectTime1Binding((RelativeLayout) rootView, btnSure, imgClose, layout1,
          textTitle, wHour, wMinute);
    }
    // id still holds the failing lookup's id. getResourceName gives the "package:type/entry" form,
    // for example "com.zenrevo.daas.guard:id/wHour".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, rather than later when the field would be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
