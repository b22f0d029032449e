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

/**
 * Builds binding objects for the activity_scene_details layout.
 */
public final class ActivitySceneDetailsBinding implements ViewBinding {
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
 * Reference to the view with ID ivCoverIcon.
 */
  public final ImageView ivCoverIcon;

  @NonNull
/**
 * Reference to the view with ID ivIcon.
 */
  public final ImageView ivIcon;

  @NonNull
/**
 * Reference to the view with ID ivIcon1.
 */
  public final ImageView ivIcon1;

  @NonNull
/**
 * Reference to the view with ID line.
 */
  public final View line;

  @NonNull
/**
 * Reference to the view with ID lineSceneMessage.
 */
  public final View lineSceneMessage;

  @NonNull
/**
 * Reference to the view with ID llIcon.
 */
  public final LinearLayout llIcon;

  @NonNull
/**
 * Reference to the view with ID llName.
 */
  public final LinearLayout llName;

  @NonNull
/**
 * Reference to the view with ID llSceneMessage.
 */
  public final LinearLayout llSceneMessage;

  @NonNull
/**
 * Reference to the view with ID tvName.
 */
  public final TextView tvName;

  /**
   * Reached only from bind after all lookups succeed, so every field is non-null.
   */
  private ActivitySceneDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
@NonNull ImageView imgBack, @NonNull ImageView ivCoverIcon, @NonNull ImageView ivIcon,
@NonNull ImageView ivIcon1, @NonNull View line, @NonNull View lineSceneMessage,
@NonNull LinearLayout llIcon, @NonNull LinearLayout llName, @NonNull LinearLayout llSceneMessage,
@NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgBack = imgBack;
    this.ivCoverIcon = ivCoverIcon;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.line = line;
    this.lineSceneMessage = lineSceneMessage;
    this.llIcon = llIcon;
    this.llName = llName;
    this.llSceneMessage = llSceneMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_scene_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and all eleven IDs must be found below it. Otherwise the cast
   * throws ClassCastException, or the first missing view throws NullPointerException.
   */
  @NonNull
  public static ActivitySceneDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is assigned before every lookup, so a break leaves it on the first missing view.
    // Reordering the lookups changes which ID is reported when several are missing.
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

      id = R.id.ivCoverIcon;
      ImageView ivCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.line;
      // line and lineSceneMessage are held as plain View, so any widget type with these IDs is
      // accepted. Changing their declared type would make a mismatched widget fail with
      // ClassCastException.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineSceneMessage;
      View lineSceneMessage = ViewBindings.findChildViewById(rootView, id);
      if (lineSceneMessage == null) {
        break missingId;
      }

      id = R.id.llIcon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llSceneMessage;
      LinearLayout llSceneMessage = ViewBindings.findChildViewById(rootView, id);
      if (llSceneMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivitySceneDetailsBinding((LinearLayout) rootView, btnConfirm, imgBack,
          ivCoverIcon, ivIcon, ivIcon1, line, lineSceneMessage, llIcon, llName, llSceneMessage,
          tvName);
    }
    // Gives the exception message the name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
