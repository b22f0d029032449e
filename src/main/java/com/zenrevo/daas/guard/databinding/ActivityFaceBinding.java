/*
 * Gives the face screen typed access to its button, images, layouts, list and texts. inflate
 * builds the activity_face tree and hands its root to bind. bind resolves ten children by id in
 * field order, stops at the first one absent, and reports it by resource name. Only when every
 * lookup succeeds does the private constructor run, so a returned binding never holds a null
 * field. Unlike the two later face screens, this one binds its top bar as a plain RelativeLayout,
 * not a nested binding.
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

public final class ActivityFaceBinding implements ViewBinding {
  /**
   * The layout's outermost RelativeLayout is kept private and exposed only through getRoot.
   * getRoot's narrowed return type spares callers a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKeyApply;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutMyOrder;

  @NonNull
  public final RelativeLayout layoutNoData;

  /**
   * Bound as an ordinary RelativeLayout with no nested binding, so its children are not reachable
   * through this object.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCollect;

  @NonNull
  public final TextView textTitle;

  private ActivityFaceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnKeyApply,
      @NonNull ImageView img1, @NonNull ImageView imgBack, @NonNull RelativeLayout layoutCollect,
      @NonNull LinearLayout layoutMyOrder, @NonNull RelativeLayout layoutNoData,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView textCollect, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnKeyApply = btnKeyApply;
    this.img1 = img1;
    this.imgBack = imgBack;
    this.layoutCollect = layoutCollect;
    this.layoutMyOrder = layoutMyOrder;
    this.layoutNoData = layoutNoData;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.textCollect = textCollect;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root takes layout params from the parent. It is added to
    // the parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. For example, if both textCollect and textTitle are absent,
    // the break happens at textCollect and only that id is reported.
    missingId: {
      id = R.id.btnKeyApply;
      Button btnKeyApply = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyApply == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutCollect;
      RelativeLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layoutMyOrder;
      LinearLayout layoutMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyOrder == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.textCollect;
      TextView textCollect = ViewBindings.findChildViewById(rootView, id);
      if (textCollect == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all ten lookups have passed.
      return new ActivityFaceBinding((RelativeLayout) rootView, btnKeyApply, img1, imgBack,
          layoutCollect, layoutMyOrder, layoutNoData, layoutTop, recyclerView, textCollect,
          textTitle);
    }
    // Reached only by a break from the block above. id is turned into its resource name so the
    // exception names the absent view, making a layout without it fail at bind time instead of
    // later in use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
