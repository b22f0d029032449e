/*
 * Binds the activity_common_scan2 layout, whose only exposed view is its ConstraintLayout root, so
 * bind needs no child lookups.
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

public final class ActivityCommonScan2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCommonScan2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonScan2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonScan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which bind casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_common_scan2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonScan2Binding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard. A null root would
    // otherwise pass the cast below unnoticed and be returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCommonScan2Binding((ConstraintLayout) rootView);
  }
}
