/*
 * Binds the activity_repair_record layout: a RelativeLayout root with two LinearLayouts, an
 * included top section, a RecyclerView, a SwipeRefreshLayout and three texts. inflate creates the
 * tree, and bind looks up each child by id in a fixed order, wrapping the included top section
 * with BaseTopBinding.bind. bind then either returns the finished binding or throws an exception
 * naming the first id it could not find.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityRepairRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as a reference only; no refresh listener is attached in this class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textProcessed;

  @NonNull
  public final TextView textUntreated;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ActivityRepairRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layoutNoData,
      @NonNull BaseTopBinding layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textAll,
      @NonNull TextView textProcessed, @NonNull TextView textUntreated) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layoutNoData = layoutNoData;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textAll = textAll;
    this.textProcessed = textProcessed;
    this.textUntreated = textUntreated;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and the inflater has no parent to
    // derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout's own top view. With true, the inflater
    // would return parent instead, and the RelativeLayout cast in bind would apply to the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_repair_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, with id set just before each search
    // so the error path knows which one failed.
    missingId: {
      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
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
      // Only reached when the included view exists, so BaseTopBinding.bind never receives null
      // from here.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textAll;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.textProcessed;
      TextView textProcessed = ViewBindings.findChildViewById(rootView, id);
      if (textProcessed == null) {
        break missingId;
      }

      id = R.id.textUntreated;
      TextView textUntreated = ViewBindings.findChildViewById(rootView, id);
      if (textUntreated == null) {
        break missingId;
      }

      return new ActivityRepairRecordBinding((RelativeLayout) rootView, layout1, layoutNoData,
          binding_layoutTop, recyclerView, swipeRefreshLayout, textAll, textProcessed,
          textUntreated);
    }
    // For example, if layout1 and layoutNoData are found but the view with R.id.layoutTop is not,
    // the message gives layoutTop's full resource name and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
