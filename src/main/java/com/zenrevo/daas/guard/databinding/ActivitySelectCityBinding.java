/*
 * Binds the activity_select_city layout to fields for six required child views plus its
 * RelativeLayout root. inflate creates the tree and hands the root to bind. bind checks the ids in
 * a fixed order (etSearch, imgSearch, layoutSearch, layoutTop, quicLocationBar, recyclerView) and
 * throws a NullPointerException naming the first absent one. The layoutTop view is wrapped in a
 * nested BaseTopBinding, while QuicLocationBar, a view class from another package, is fetched by
 * the same typed lookup as the platform widgets.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.QuicLocationBar;
import com.zenrevo.daas.guard.R;

/**
 * Select City binding
 */
public final class ActivitySelectCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout layoutSearch;

  /**
   * Nested binding for the view with id layoutTop, built by BaseTopBinding.bind during bind.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final QuicLocationBar quicLocationBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySelectCityBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgSearch, @NonNull RelativeLayout layoutSearch,
      @NonNull BaseTopBinding layoutTop, @NonNull QuicLocationBar quicLocationBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.layoutSearch = layoutSearch;
    this.layoutTop = layoutTop;
    this.quicLocationBar = quicLocationBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is set, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // If etSearch, imgSearch and layoutSearch exist but layoutTop does not, id is R.id.layoutTop
    // when the break reaches the throw.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.quicLocationBar;
      // findChildViewById is generic, so the assignment casts to QuicLocationBar; a view with this
      // id of another class throws ClassCastException instead of the missing-view exception.
      QuicLocationBar quicLocationBar = ViewBindings.findChildViewById(rootView, id);
      if (quicLocationBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's top element is a
      // RelativeLayout.
      return new ActivitySelectCityBinding((RelativeLayout) rootView, etSearch, imgSearch,
          layoutSearch, binding_layoutTop, quicLocationBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
