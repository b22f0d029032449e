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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Builds binding objects for the activity_scene_an layout.
 */
public final class ActivitySceneAnBinding implements ViewBinding {
  @NonNull
/**
 * The root view derived from the binding class. Use ViewBinding.getRoot() to access.
 */
  private final RelativeLayout rootView;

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
 * Reference to the view with ID ll_top.
 */
  public final RelativeLayout llTop;

  @NonNull
/**
 * Reference to the view with ID llexecution.
 */
  public final LinearLayout llexecution;

  @NonNull
/**
 * Reference to the view with ID myRecyclerView.
 */
  public final RecyclerView myRecyclerView;

  @NonNull
/**
 * Reference to the view with ID tvCancel.
 */
  public final TextView tvCancel;

  /**
   * Reached only from bind once every view is found, so all fields are non-null.
   */
  private ActivitySceneAnBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
@NonNull ImageView imgBack, @NonNull RelativeLayout llTop, @NonNull LinearLayout llexecution,
@NonNull RecyclerView myRecyclerView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgBack = imgBack;
    this.llTop = llTop;
    this.llexecution = llexecution;
    this.myRecyclerView = myRecyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneAnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneAnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, and attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scene_an, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID must be found below rootView, and rootView must be a RelativeLayout or the cast in the
   * return throws ClassCastException.
   */
  @NonNull
  public static ActivitySceneAnBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the view being looked up, so a break leaves it on the first one that is
    // missing; the order of lookups decides which ID is reported.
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

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llexecution;
      LinearLayout llexecution = ViewBindings.findChildViewById(rootView, id);
      if (llexecution == null) {
        break missingId;
      }

      id = R.id.myRecyclerView;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivitySceneAnBinding((RelativeLayout) rootView, btnConfirm, imgBack, llTop,
          llexecution, myRecyclerView, tvCancel);
    }
    // Converts the numeric ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
