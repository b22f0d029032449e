/*
 * Wraps the activity_scene_equipment_change layout so callers reach its ten named children through
 * final fields instead of repeated id lookups. The two inflate methods build the view tree and
 * pass its top view to bind. bind finds every required child by id and throws if one is absent, so
 * an instance only exists once all ten views were found. After that the fields never change, and
 * getRoot returns the LinearLayout at the top of the tree.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivitySceneEquipmentChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addImplement;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llexecution;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvEquipment;

  @NonNull
  public final TextView tvOperating;

  @NonNull
  public final TextView tvSceneConditions;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final TextView tvWeather;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivitySceneEquipmentChangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addImplement, @NonNull ImageView imgBack,
      @NonNull LinearLayout llexecution, @NonNull TextView tvCancel, @NonNull TextView tvDelay,
      @NonNull TextView tvEquipment, @NonNull TextView tvOperating,
      @NonNull TextView tvSceneConditions, @NonNull TextView tvTiming, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.addImplement = addImplement;
    this.imgBack = imgBack;
    this.llexecution = llexecution;
    this.tvCancel = tvCancel;
    this.tvDelay = tvDelay;
    this.tvEquipment = tvEquipment;
    this.tvOperating = tvOperating;
    this.tvSceneConditions = tvSceneConditions;
    this.tvTiming = tvTiming;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneEquipmentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneEquipmentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout's own top view
    // rather than the parent; parent is passed only to give that view its layout params. Attaching
    // happens below, which means attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_scene_equipment_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySceneEquipmentChangeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the view that
    // was not found. The checks run in a fixed order, so only the first absent view is reported:
    // if both tvDelay and tvTiming are absent, the message names tvDelay.
    missingId: {
      id = R.id.addImplement;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches, and that null is what triggers the break.
      LinearLayout addImplement = ViewBindings.findChildViewById(rootView, id);
      if (addImplement == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llexecution;
      LinearLayout llexecution = ViewBindings.findChildViewById(rootView, id);
      if (llexecution == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvEquipment;
      TextView tvEquipment = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipment == null) {
        break missingId;
      }

      id = R.id.tvOperating;
      TextView tvOperating = ViewBindings.findChildViewById(rootView, id);
      if (tvOperating == null) {
        break missingId;
      }

      id = R.id.tvSceneConditions;
      TextView tvSceneConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneConditions == null) {
        break missingId;
      }

      id = R.id.tvTiming;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivitySceneEquipmentChangeBinding((LinearLayout) rootView, addImplement, imgBack,
          llexecution, tvCancel, tvDelay, tvEquipment, tvOperating, tvSceneConditions, tvTiming,
          tvWeather);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // in the layout rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
