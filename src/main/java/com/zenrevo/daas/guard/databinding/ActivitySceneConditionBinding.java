package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Builds binding objects for the activity_scene_condition layout.
 */
public final class ActivitySceneConditionBinding implements ViewBinding {
  @NonNull
/**
 * The root view derived from the binding class. Use ViewBinding.getRoot() to access.
 */
  private final LinearLayout rootView;

  @NonNull
/**
 * Reference to the view with ID btnConfirm.
 */
  public final Button btnConfirm;

  @NonNull
/**
 * Reference to the view with ID imgBack.
 */
  public final ImageView imgBack;

  @NonNull
/**
 * Reference to the view with ID llCity.
 */
  public final LinearLayout llCity;

  @NonNull
/**
 * Reference to the view with ID myRecy.
 */
  public final RecyclerView myRecy;

  @NonNull
/**
 * Reference to the view with ID radio.
 */
  public final RadioGroup radio;

  @NonNull
/**
 * Reference to the view with ID tvCancel.
 */
  public final TextView tvCancel;

  @NonNull
/**
 * Reference to the view with ID tvCity.
 */
  public final TextView tvCity;

  @NonNull
/**
 * Reference to the view with ID tvHumidity.
 */
  public final TextView tvHumidity;

  @NonNull
/**
 * Reference to the view with ID tvTitle.
 */
  public final TextView tvTitle;

  /**
   * Called only from bind after all lookups succeed, so no field is null.
   */
  private ActivitySceneConditionBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
@NonNull ImageView imgBack, @NonNull LinearLayout llCity, @NonNull RecyclerView myRecy,
@NonNull RadioGroup radio, @NonNull TextView tvCancel, @NonNull TextView tvCity,
@NonNull TextView tvHumidity, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgBack = imgBack;
    this.llCity = llCity;
    this.myRecy = myRecy;
    this.radio = radio;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.tvHumidity = tvHumidity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it without attaching. With
    // attachToParent true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scene_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and all nine IDs must be found below it. Otherwise the cast
   * throws ClassCastException or the lookup throws NullPointerException.
   */
  @NonNull
  public static ActivitySceneConditionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Before each lookup, id is set to the view being searched for. A break therefore leaves the
    // first missing view in id, and any later missing views go unreported.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llCity;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      id = R.id.radio;
      // The lookup result is assigned to RadioGroup, so a view of another type carrying this ID
      // fails with ClassCastException here instead of being reported as missing.
      RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvHumidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySceneConditionBinding((LinearLayout) rootView, btnConfirm, imgBack, llCity,
          myRecy, radio, tvCancel, tvCity, tvHumidity, tvTitle);
    }
    // Gives the exception message the name of the missing ID instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
