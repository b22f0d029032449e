/*
 * Binds the activity_select_holder_room layout with the same shape as the account and room
 * bindings: a button, a no-data container, a RecyclerView and an included top section wrapped in
 * BaseTopBinding. inflate builds the tree and passes the root to bind, which checks the four ids
 * in order and throws a NullPointerException naming the first missing one.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Select Holder Room
 */
public final class ActivitySelectHolderRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout layoutNoData;

  /**
   * Nested binding made from the layoutTop view rather than the view itself.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySelectHolderRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSure, @NonNull LinearLayout layoutNoData,
      @NonNull BaseTopBinding layoutTop, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.layoutNoData = layoutNoData;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectHolderRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectHolderRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_holder_room, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectHolderRoomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // With btnSure found but layoutNoData absent, id is R.id.layoutNoData when the break reaches
    // the throw below.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Called only after the null check, so it never receives null from here; the recyclerView
      // lookup still follows it.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout top element in the layout.
      return new ActivitySelectHolderRoomBinding((RelativeLayout) rootView, btnSure, layoutNoData,
          binding_layoutTop, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
