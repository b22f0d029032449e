/*
 * Binds the search result activity's layout, whose root is a FrameLayout and which exposes no
 * child views. Both inflate overloads end in bind, which checks the root and wraps it, and getRoot
 * returns that same root.
 */
package com.calverex.smart.activator.search.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calverex.smart.activator.search.result.R;

/**
 * Holds the views of the activator_activity_search_result layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ActivatorActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivatorActivitySearchResultBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivatorActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivatorActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so the view is added to the parent at most once.
    View root = inflater.inflate(R.layout.activator_activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivatorActivitySearchResultBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null passed from Java is stopped here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails this cast with a ClassCastException.
    return new ActivatorActivitySearchResultBinding((FrameLayout) rootView);
  }
}
