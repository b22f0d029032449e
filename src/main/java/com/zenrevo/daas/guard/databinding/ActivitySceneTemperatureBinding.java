/*
 * Binds the activity_scene_temperature layout: a LinearLayout root plus eleven children, all
 * exposed as public final fields. The children include a SeekBar, several TextViews and a Button.
 * The inflate overloads build the view tree and return bind's result, and bind is the only route
 * to the private constructor, so every field of a returned binding is non-null. The order of the
 * eleven lookups in bind decides which id a failure reports.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Holds the views of the activity_scene_temperature layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ActivitySceneTemperatureBinding implements ViewBinding {
  /**
   * Root view passed in from bind. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSymbol;

  /**
   * The SeekBar found under R.id.seekBar. Like the other public fields, it is assigned once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final Button btnConfirm;

  private ActivitySceneTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull LinearLayout llCity, @NonNull TextView tvCity, @NonNull TextView tvProgress,
      @NonNull TextView tvSymbol, @NonNull SeekBar seekBar, @NonNull TextView tvMin,
      @NonNull TextView tvMax, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.llCity = llCity;
    this.tvCity = tvCity;
    this.tvProgress = tvProgress;
    this.tvSymbol = tvSymbol;
    this.seekBar = seekBar;
    this.tvMin = tvMin;
    this.tvMax = tvMax;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point a given parent affects only the root's layout parameters. The parent receives
    // the root through addView below only if attachToParent is true, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_scene_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneTemperatureBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // Eleven ids are checked in declaration order. Take a tree where the first seven exist but
    // seekBar does not: seven lookups succeed, id is set to R.id.seekBar and its lookup returns
    // null. The break then skips tvMin, tvMax and btnConfirm, so the message names seekBar.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.llCity;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views. The root cast assumes the
      // layout's top element is a LinearLayout.
      return new ActivitySceneTemperatureBinding((LinearLayout) rootView, imgBack, tvCancel,
          tvTitle, llCity, tvCity, tvProgress, tvSymbol, seekBar, tvMin, tvMax, btnConfirm);
    }
    // getResourceName turns the integer id into its full resource name, so the
    // NullPointerException message names the absent layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
