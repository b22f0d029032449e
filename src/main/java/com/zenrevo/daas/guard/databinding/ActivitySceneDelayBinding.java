package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.Scene.NumPickView;

/**
 * Builds binding objects for the activity_scene_delay layout.
 */
public final class ActivitySceneDelayBinding implements ViewBinding {
  @NonNull
/**
 * The root view derived from the binding class. Use ViewBinding.getRoot() to access.
 */
  private final LinearLayout rootView;

  @NonNull
/**
 * Reference to the view with ID Pick1.
 */
  public final NumPickView Pick1;

  @NonNull
/**
 * Reference to the view with ID Pick2.
 */
  public final NumPickView Pick2;

  @NonNull
/**
 * Reference to the view with ID Pick3.
 */
  public final NumPickView Pick3;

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
 * Reference to the view with ID tvCancel.
 */
  public final TextView tvCancel;

  /**
   * Only bind calls this, after every view is found, so no field is null.
   */
  private ActivitySceneDelayBinding(@NonNull LinearLayout rootView, @NonNull NumPickView Pick1,
@NonNull NumPickView Pick2, @NonNull NumPickView Pick3, @NonNull Button btnConfirm,
@NonNull ImageView imgBack, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.Pick1 = Pick1;
    this.Pick2 = Pick2;
    this.Pick3 = Pick3;
    this.btnConfirm = btnConfirm;
    this.imgBack = imgBack;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. If attachToParent is true, a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_scene_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that has all six IDs below it. Otherwise the cast throws
   * ClassCastException or a missing view throws NullPointerException.
   */
  @NonNull
  public static ActivitySceneDelayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the first missing view. Views after
    // it are not checked.
    missingId: {
      id = R.id.Pick1;
      // The result is assigned to NumPickView, so another view type with this ID fails with
      // ClassCastException instead of being reported as missing.
      NumPickView Pick1 = ViewBindings.findChildViewById(rootView, id);
      if (Pick1 == null) {
        break missingId;
      }

      id = R.id.Pick2;
      NumPickView Pick2 = ViewBindings.findChildViewById(rootView, id);
      if (Pick2 == null) {
        break missingId;
      }

      id = R.id.Pick3;
      NumPickView Pick3 = ViewBindings.findChildViewById(rootView, id);
      if (Pick3 == null) {
        break missingId;
      }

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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivitySceneDelayBinding((LinearLayout) rootView, Pick1, Pick2, Pick3, btnConfirm,
          imgBack, tvCancel);
    }
    // Puts the resource name of the missing ID into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
