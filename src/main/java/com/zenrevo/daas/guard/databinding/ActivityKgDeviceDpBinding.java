/*
 * Binds the views of the activity_kg_device_dp layout to final fields of one object: three
 * RecyclerViews, two LinearLayout containers and an included title bar. inflate builds the view
 * tree and hands it to bind. bind requires all six ids to be present beneath the root and wraps
 * the title bar's root in a BaseTopBinding. If any id is missing, bind throws and no binding is
 * created.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityKgDeviceDpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView autoRecyclerView;

  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final LinearLayout llRelation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView relationRecyclerView;

  /**
   * Nested binding for the included title bar; its inner views are reached through this object,
   * not through a View field.
   */
  @NonNull
  public final BaseTopBinding rlTitleTop;

  private ActivityKgDeviceDpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView autoRecyclerView, @NonNull LinearLayout llAuto,
      @NonNull LinearLayout llRelation, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView relationRecyclerView, @NonNull BaseTopBinding rlTitleTop) {
    this.rootView = rootView;
    this.autoRecyclerView = autoRecyclerView;
    this.llAuto = llAuto;
    this.llRelation = llRelation;
    this.recyclerView = recyclerView;
    this.relationRecyclerView = relationRecyclerView;
    this.rlTitleTop = rlTitleTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKgDeviceDpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKgDeviceDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so bind always receives the layout's own
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kg_device_dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKgDeviceDpBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in id.
    int id;
    missingId: {
      // Each step records its id before the lookup. If llRelation is missing, id is
      // R.id.llRelation at the break, and recyclerView, relationRecyclerView and the title bar are
      // never looked up.
      id = R.id.autoRecyclerView;
      RecyclerView autoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autoRecyclerView == null) {
        break missingId;
      }

      id = R.id.llAuto;
      LinearLayout llAuto = ViewBindings.findChildViewById(rootView, id);
      if (llAuto == null) {
        break missingId;
      }

      id = R.id.llRelation;
      LinearLayout llRelation = ViewBindings.findChildViewById(rootView, id);
      if (llRelation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relationRecyclerView;
      RecyclerView relationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relationRecyclerView == null) {
        break missingId;
      }

      // The lookup uses R.id.rl_title_top, so the layout must keep that id for rlTitleTop to be
      // bound.
      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      // Reached only after all six lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, matching getRoot.
      return new ActivityKgDeviceDpBinding((LinearLayout) rootView, autoRecyclerView, llAuto,
          llRelation, recyclerView, relationRecyclerView, binding_rlTitleTop);
    }
    // Turns the id left after the break into its resource name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
