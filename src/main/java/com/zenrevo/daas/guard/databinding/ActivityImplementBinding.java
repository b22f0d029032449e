/*
 * Holds typed references to fifteen child views of the activity_implement layout, whose root must
 * be a LinearLayout: two LinearLayouts, an ImageView, nine TextViews and three views kept as plain
 * View. inflate builds the tree and delegates to bind, which searches for each id in field order.
 * bind returns an instance only when all fifteen are found. The first id that yields null stops
 * the search and is reported by name in a NullPointerException, so each call reports at most one
 * missing view.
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

public final class ActivityImplementBinding implements ViewBinding {
  /**
   * The same view that bind received, stored after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addImplement;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llexecution;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvEquipment;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOperating;

  @NonNull
  public final TextView tvSceneConditions;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final TextView tvWeather;

  /**
   * Declared as View, so the layout may use any view class for this id without the lookup failing
   * on type.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Parameter order must match the argument order in bind's return statement. Many parameters
   * share the TextView type, so a swap would still compile but would point fields at the wrong
   * views.
   */
  private ActivityImplementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addImplement, @NonNull ImageView imgBack,
      @NonNull LinearLayout llexecution, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvDelay, @NonNull TextView tvEquipment, @NonNull TextView tvMessage,
      @NonNull TextView tvOperating, @NonNull TextView tvSceneConditions,
      @NonNull TextView tvTiming, @NonNull TextView tvWeather, @NonNull View view1,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.addImplement = addImplement;
    this.imgBack = imgBack;
    this.llexecution = llexecution;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvDelay = tvDelay;
    this.tvEquipment = tvEquipment;
    this.tvMessage = tvMessage;
    this.tvOperating = tvOperating;
    this.tvSceneConditions = tvSceneConditions;
    this.tvTiming = tvTiming;
    this.tvWeather = tvWeather;
    this.view1 = view1;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImplementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added by hand only when attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_implement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImplementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Example: with addImplement through tvMessage present and tvOperating absent, the first eight
    // lookups succeed and id is left at R.id.tvOperating. The six later ids are never searched.
    missingId: {
      id = R.id.addImplement;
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      id = R.id.view1;
      // These three lookups need no cast beyond View, so for them only absence, not a wrong class,
      // can stop bind.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only after all fifteen checks above have passed, which is what lets every field be
      // marked @NonNull.
      return new ActivityImplementBinding((LinearLayout) rootView, addImplement, imgBack,
          llexecution, title, tvCancel, tvDelay, tvEquipment, tvMessage, tvOperating,
          tvSceneConditions, tvTiming, tvWeather, view1, viewLine1, viewLine2);
    }
    // The message is the fixed prefix followed by the resource name of whichever id was being
    // searched when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
