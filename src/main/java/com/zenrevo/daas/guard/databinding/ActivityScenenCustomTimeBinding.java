/*
 * Wraps the activity_scenen_custom_time layout without any child lookups. bind only checks the
 * root for null and casts it to LinearLayout, and both inflate overloads end in bind.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrevo.daas.guard.R;

/**
 * The activity_scenen_custom_time layout has no child views with IDs. This binding only wraps its LinearLayout root.
 */
public final class ActivityScenenCustomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityScenenCustomTimeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScenenCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScenenCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added to the parent below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scenen_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScenenCustomTimeBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null root is the only case reported as NullPointerException. A
    // root that is not a LinearLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityScenenCustomTimeBinding((LinearLayout) rootView);
  }
}
