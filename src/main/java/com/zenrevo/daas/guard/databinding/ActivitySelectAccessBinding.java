/*
 * Binds the activity_select_access layout to typed fields for seven child views and its
 * RelativeLayout root. Either inflate overload builds the tree from that layout and passes the
 * root to bind. bind looks the ids up in the order the fields are declared and returns a binding
 * only when none is null; otherwise it throws a NullPointerException naming the first id that was
 * missing.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The constructor is private and only bind calls it, after null-checking each view, so every
 * public field of an instance is non-null.
 */
public final class ActivitySelectAccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final LinearLayout layoutCom;

  @NonNull
  public final LinearLayout layoutNoData;

  /**
   * Bound as a plain RelativeLayout, so the views inside it are not exposed through a nested
   * binding.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCom;

  private ActivitySelectAccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgDown, @NonNull LinearLayout layoutCom,
      @NonNull LinearLayout layoutNoData, @NonNull RelativeLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView textCom) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgDown = imgDown;
    this.layoutCom = layoutCom;
    this.layoutNoData = layoutNoData;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.textCom = textCom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_access, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAccessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A break jumps to the resource-name lookup after the block; with imgBack and imgDown found
    // but layoutCom missing, id is R.id.layoutCom at that point.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.layoutCom;
      LinearLayout layoutCom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCom == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textCom;
      TextView textCom = ViewBindings.findChildViewById(rootView, id);
      if (textCom == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new ActivitySelectAccessBinding((RelativeLayout) rootView, imgBack, imgDown, layoutCom,
          layoutNoData, layoutTop, recyclerView, textCom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
