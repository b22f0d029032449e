/*
 * Binds the easy-capture layout, which exposes no child views, so the binding keeps only its
 * ConstraintLayout root. inflate builds the tree, and bind checks and casts that root.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrevo.daas.guard.R;

public final class ActivityEasyCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityEasyCaptureBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_easy_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyCaptureBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this is the only check on rootView. Without it, a null
    // root would pass the cast unchanged and reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityEasyCaptureBinding((ConstraintLayout) rootView);
  }
}
