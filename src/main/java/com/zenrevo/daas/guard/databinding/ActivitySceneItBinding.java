/*
 * Binds the activity_scene_it layout, whose RelativeLayout top view holds a confirm button, a back
 * image, a top bar, an execution row, a RecyclerView and a cancel text. inflate creates the tree
 * and hands it to bind. bind finds the six children by id in order and throws, naming the first
 * missing one, so a returned binding has every field set. Fields are final and set once, and
 * getRoot returns the top RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivitySceneItBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgBack;

  /**
   * Another RelativeLayout nested under the top view, found by the id ll_top; it is distinct from
   * rootView, although both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final LinearLayout llexecution;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private ActivitySceneItBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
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
  public static ActivitySceneItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout's top view; parent only lends layout
    // params, and the view is added below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scene_it, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneItBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Each id is stored before its lookup, so a null result breaks out with that id and later
    // lookups are skipped.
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

      // The resource id is ll_top while the field is llTop. The error message reports the resource
      // name, so a missing top bar shows as ll_top.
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
      // The declared type sets the cast, so a view with this id that is not a RecyclerView throws
      // ClassCastException instead of the missing-view error.
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the top view to be a
      // RelativeLayout.
      return new ActivitySceneItBinding((RelativeLayout) rootView, btnConfirm, imgBack, llTop,
          llexecution, myRecyclerView, tvCancel);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
