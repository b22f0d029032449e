/*
 * Binds the activator_activity_hotspot_connect layout, whose root is the only view kept. inflate
 * builds the view tree and hands it to bind, which casts it to FrameLayout and wraps it. No child
 * view is looked up, so bind never fails on a missing id.
 */
package com.calverex.smart.activator.device.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calverex.smart.activator.device.guide.R;

/**
 * Holds the views of the activator_activity_hotspot_connect layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ActivatorActivityHotspotConnectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivatorActivityHotspotConnectBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivatorActivityHotspotConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivatorActivityHotspotConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so it is added to parent only when attachToParent is
    // true; parent then must not be null.
    View root = inflater.inflate(R.layout.activator_activity_hotspot_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivatorActivityHotspotConnectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivatorActivityHotspotConnectBinding((FrameLayout) rootView);
  }
}
