/*
 * Binds the activity_scene_execute_log_all layout, whose RelativeLayout top view holds a
 * RecyclerView, a SmartRefreshLayout and two included sub-layouts. inflate builds the tree and
 * hands it to bind, which looks up each child by id in a fixed order and throws, naming the first
 * one absent. The included layouts are not stored as plain views. bind passes each found include
 * to that sub-layout's own binding class and keeps the returned binding, so callers reach their
 * children through layoutDefault's and layoutTitle's fields.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySceneExecuteLogAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object rather than a View; its root view is the view found under
   * R.id.layoutDefault.
   */
  @NonNull
  public final BaseDefaultBinding layoutDefault;

  @NonNull
  public final BaseTopBinding layoutTitle;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  private ActivitySceneExecuteLogAllBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseDefaultBinding layoutDefault, @NonNull BaseTopBinding layoutTitle,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.layoutDefault = layoutDefault;
    this.layoutTitle = layoutTitle;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneExecuteLogAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneExecuteLogAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout's own top view; parent only
    // supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scene_execute_log_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneExecuteLogAllBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.layoutDefault;
      View layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }
      // The include's view is wrapped by BaseDefaultBinding.bind right after its null check, so
      // only the wrapped binding is kept for the constructor.
      BaseDefaultBinding binding_layoutDefault = BaseDefaultBinding.bind(layoutDefault);

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Same pattern as layoutDefault: the found view is passed to BaseTopBinding.bind and only
      // the binding is kept.
      BaseTopBinding binding_layoutTitle = BaseTopBinding.bind(layoutTitle);

      id = R.id.mRecyclerView;
      // findChildViewById returns whatever type the assignment declares, so a view with this id
      // that is not a RecyclerView fails with ClassCastException here rather than with the
      // missing-view error.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all four ids were found; the cast requires the layout's top view to be a
      // RelativeLayout.
      return new ActivitySceneExecuteLogAllBinding((RelativeLayout) rootView, binding_layoutDefault,
          binding_layoutTitle, mRecyclerView, mRefreshLayout);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
