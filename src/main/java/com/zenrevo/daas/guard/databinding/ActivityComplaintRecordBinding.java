/*
 * Binds the complaint record screen. inflate builds the activity_complaint_record layout and hands
 * the root to bind, which finds eight required children by id and fails on the first one absent.
 * layoutTop is wrapped through BaseTopBinding.bind rather than kept as a view. The root is cast to
 * RelativeLayout only after every lookup succeeds, and the results go straight into final fields.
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

public final class ActivityComplaintRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutNoData;

  /**
   * Holds the binding returned by BaseTopBinding.bind for the layoutTop child, not the child view.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textProcessed;

  @NonNull
  public final TextView textUntreated;

  /**
   * Reachable only from bind, which has already rejected any null argument.
   */
  private ActivityComplaintRecordBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityComplaintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then calls addView itself when asked. This means parent must
   * be non-null whenever attachToParent is true. A null parent leaves the root without layout
   * params from any container.
   */
  @NonNull
  public static ActivityComplaintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complaint_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order below. If swipeRefreshLayout and textAll are both missing, the message
   * names swipeRefreshLayout, the one searched first, and textAll is never looked up.
   */
  @NonNull
  public static ActivityComplaintRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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
      // Built before recyclerView and the later ids are searched, so anything this call throws
      // comes ahead of a missing view further down.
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

      // Every lookup has succeeded by this point. A root of another type than RelativeLayout fails
      // here with ClassCastException.
      return new ActivityComplaintRecordBinding((RelativeLayout) rootView, layout1, layoutNoData,
          binding_layoutTop, recyclerView, swipeRefreshLayout, textAll, textProcessed,
          textUntreated);
    }
    // Reports the id stored by the last assignment before the break, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
