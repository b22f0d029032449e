/*
 * Binds the pop_battery_tip layout, whose root is a FrameLayout exposed twice: once through
 * getRoot() and once as attachPopupContainer. No child is looked up, so bind never fails on a
 * missing view; it checks only that the root is non-null and is a FrameLayout.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrevo.daas.guard.R;

public final class PopBatteryTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout attachPopupContainer;

  private PopBatteryTipBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout attachPopupContainer) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBatteryTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBatteryTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_battery_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBatteryTipBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly here because there is no child lookup that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // attachPopupContainer is the root itself, so both fields refer to the same FrameLayout
    // object.
    FrameLayout attachPopupContainer = (FrameLayout) rootView;

    return new PopBatteryTipBinding((FrameLayout) rootView, attachPopupContainer);
  }
}
