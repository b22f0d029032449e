/*
 * Binds the required views of the activity_key_apply_record layout to final fields, including a
 * nested BaseTopBinding for the included top bar. Both inflate methods end in bind. bind looks up
 * each id in order and either builds the binding or throws with the name of the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityKeyApplyRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKeyApply;

  @NonNull
  public final LinearLayout layoutNoData;

  /**
   * Holds the included top bar's binding rather than its root View; bind builds it from the view
   * found under R.id.layoutTop.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityKeyApplyRecordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnKeyApply,
      @NonNull LinearLayout layoutNoData, @NonNull BaseTopBinding layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnKeyApply = btnKeyApply;
    this.layoutNoData = layoutNoData;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, so the returned root is the
    // layout's own RelativeLayout; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_key_apply_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyApplyRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in id.
    int id;
    missingId: {
      // Each step sets id before its lookup. For example, a missing recyclerView breaks out after
      // btnKeyApply, layoutNoData and layoutTop were found, leaving R.id.recyclerView in id, and
      // swipeRefreshLayout is never looked up.
      id = R.id.btnKeyApply;
      Button btnKeyApply = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyApply == null) {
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
      // Wraps the include's root before recyclerView is looked up, so the nested binding exists
      // whenever the constructor is reached.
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

      // The cast requires rootView to be a RelativeLayout, matching getRoot's return type.
      return new ActivityKeyApplyRecordBinding((RelativeLayout) rootView, btnKeyApply, layoutNoData,
          binding_layoutTop, recyclerView, swipeRefreshLayout);
    }
    // Converts the id left after the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
