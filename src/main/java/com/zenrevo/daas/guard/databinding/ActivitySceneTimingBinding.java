/*
 * Gives typed access to the activity_scene_timing layout. Its LinearLayout root holds an
 * ImageView, a TextView, a TimePicker, a nested LinearLayout, another TextView and a Button.
 * Inflation by either overload funnels into bind, which checks those six ids in order and only
 * then calls the private constructor. Callers that already have the view tree can call bind
 * directly and get the same checks.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Holds the views of the activity_scene_timing layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ActivitySceneTimingBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvCancel;

  /**
   * The TimePicker under R.id.timepicker. Its selected time lives in the widget; this binding
   * holds only the reference.
   */
  @NonNull
  public final TimePicker timepicker;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final Button btnConfirm;

  private ActivitySceneTimingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView tvCancel, @NonNull TimePicker timepicker, @NonNull LinearLayout llRepeat,
      @NonNull TextView tvCity, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvCancel = tvCancel;
    this.timepicker = timepicker;
    this.llRepeat = llRepeat;
    this.tvCity = tvCity;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true, a null parent makes the
    // addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_scene_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneTimingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // A layout missing only btnConfirm passes the first five lookups and breaks at the sixth. id
    // is then R.id.btnConfirm when the message is built after the block.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.timepicker;
      TimePicker timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.llRepeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Every local here is non-null, because each lookup above either succeeded or broke out of
      // the block.
      return new ActivitySceneTimingBinding((LinearLayout) rootView, imgBack, tvCancel, timepicker,
          llRepeat, tvCity, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
