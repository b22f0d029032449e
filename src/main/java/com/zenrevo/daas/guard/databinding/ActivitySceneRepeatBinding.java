/*
 * Maps the activity_scene_repeat layout onto typed fields: an ImageView, a TextView, a
 * RecyclerView and a Button under a LinearLayout root. The inflate overloads create the tree from
 * the layout resource and delegate to bind. bind checks every child in turn and is the only caller
 * of the private constructor. A tree lacking any of the four ids yields a NullPointerException
 * from bind, never a binding.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Holds the views of the activity_scene_repeat layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ActivitySceneRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RecyclerView myRecy;

  @NonNull
  public final Button btnConfirm;

  private ActivitySceneRepeatBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView tvCancel, @NonNull RecyclerView myRecy, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvCancel = tvCancel;
    this.myRecy = myRecy;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation and calling addView afterwards keeps one path for both cases.
    // The parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_scene_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneRepeatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // If imgBack and tvCancel are found but myRecy is not, the break happens with id equal to
    // R.id.myRecy, and btnConfirm is never looked up.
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

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so calling bind on a tree whose root is
      // another view type throws ClassCastException.
      return new ActivitySceneRepeatBinding((LinearLayout) rootView, imgBack, tvCancel, myRecy,
          btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
