/*
 * Binds the activity_project_config_history layout, a LinearLayout root holding a search field, a
 * SmartRefreshLayout, a RecyclerView and a state text, to typed final fields. inflate creates the
 * tree from the resource and can attach it to a parent. Then bind resolves five children by id,
 * turns the layoutTop child into a BaseTopBinding, and builds the object. A child that cannot be
 * found aborts with a NullPointerException carrying its resource name.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityProjectConfigHistoryBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot exposes it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText keyWord;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stateText;

  private ActivityProjectConfigHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText keyWord, @NonNull BaseTopBinding layoutTop,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView stateText) {
    this.rootView = rootView;
    this.keyWord = keyWord;
    this.layoutTop = layoutTop;
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerView = recyclerView;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectConfigHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectConfigHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view equal to the layout root,
    // which is what bind needs to search.
    View root = inflater.inflate(R.layout.activity_project_config_history, parent, false);
    // attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectConfigHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // keyWord is looked up first, so it is the id reported when it and later views are all
      // absent.
      id = R.id.keyWord;
      EditText keyWord = ViewBindings.findChildViewById(rootView, id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The header is bound through its own class; this object keeps that binding, not the raw
      // view.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.mRefreshLayout;
      // The generic return is checked against SmartRefreshLayout on assignment, so a view of
      // another class under this id throws ClassCastException.
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The id is state_text while the field is stateText, so a missing-view message shows
      // state_text.
      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws ClassCastException here.
      return new ActivityProjectConfigHistoryBinding((LinearLayout) rootView, keyWord,
          binding_layoutTop, mRefreshLayout, recyclerView, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
