/*
 * Wraps the no_loadmore_data layout and binds no child views, so the binding holds only the
 * LinearLayout root. inflate builds it unattached, adds it to a parent only when asked, and calls
 * bind.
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

public final class NoLoadmoreDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NoLoadmoreDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoLoadmoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoLoadmoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_loadmore_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoLoadmoreDataBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is bind's only validation; a null
    // root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new NoLoadmoreDataBinding((LinearLayout) rootView);
  }
}
