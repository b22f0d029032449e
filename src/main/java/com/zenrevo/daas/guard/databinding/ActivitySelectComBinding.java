/*
 * Binds the activity_select_com layout, the largest in this group, to thirteen typed child-view
 * fields and a RelativeLayout root. inflate builds the tree from the layout and passes its root to
 * bind, which looks up each id in declaration order and creates the binding only once all thirteen
 * are found. The first null ends the search with a NullPointerException naming that id. Unlike the
 * account and room bindings, layoutTop is a plain RelativeLayout here rather than a nested
 * BaseTopBinding, and an androidx SwipeRefreshLayout is bound alongside the platform widgets.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Select Com
 */
public final class ActivitySelectComBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textNearby;

  @NonNull
  public final TextView textNoData;

  /**
   * Arguments are positional and match the order bind finds them. Several share a type, such as
   * the three TextViews or the RelativeLayouts, so swapping two would still compile and bind the
   * wrong views.
   */
  private ActivitySelectComBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgSearch, @NonNull LinearLayout layoutCity,
      @NonNull RelativeLayout layoutContent, @NonNull LinearLayout layoutNoData,
      @NonNull RelativeLayout layoutSearch, @NonNull RelativeLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textCity, @NonNull TextView textNearby, @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.layoutCity = layoutCity;
    this.layoutContent = layoutContent;
    this.layoutNoData = layoutNoData;
    this.layoutSearch = layoutSearch;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textCity = textCity;
    this.textNearby = textNearby;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectComBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; the flag is honored by the explicit addView
    // below, which requires a non-null parent when it is set.
    View root = inflater.inflate(R.layout.activity_select_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectComBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each break lands on the throw with id set to the lookup that failed; if the first ten views
    // are found but textCity is not, the message names R.id.textCity's resource, e.g.
    // <package>:id/textCity.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layoutCity;
      LinearLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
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

      id = R.id.swipeRefreshLayout;
      // The generic lookup casts to SwipeRefreshLayout at assignment, so a view with this id of
      // another class throws ClassCastException rather than reaching the missing-view path.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textCity;
      TextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.textNearby;
      TextView textNearby = ViewBindings.findChildViewById(rootView, id);
      if (textNearby == null) {
        break missingId;
      }

      id = R.id.textNoData;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast needs the layout's top
      // element to be a RelativeLayout.
      return new ActivitySelectComBinding((RelativeLayout) rootView, etSearch, imgBack, imgSearch,
          layoutCity, layoutContent, layoutNoData, layoutSearch, layoutTop, recyclerView,
          swipeRefreshLayout, textCity, textNearby, textNoData);
    }
    // getResourceName gives the package:type/entry form, which the message below appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
