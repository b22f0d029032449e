/*
 * Binds the activity_scene_message layout, which exposes just a back image and one text view
 * beneath a LinearLayout top view. inflate builds the tree and hands it to bind. bind looks up
 * both children and throws, naming the first one absent, so callers only ever get a binding with
 * both fields set.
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

public final class ActivitySceneMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvConditionImplement;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private ActivitySceneMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView tvConditionImplement) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvConditionImplement = tvConditionImplement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the layout's top view; parent only supplies
    // layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scene_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // imgBack is checked first, so if both views are absent the message names imgBack.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvConditionImplement;
      TextView tvConditionImplement = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionImplement == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the top view to be a
      // LinearLayout.
      return new ActivitySceneMessageBinding((LinearLayout) rootView, imgBack,
          tvConditionImplement);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
