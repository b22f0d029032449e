/*
 * Binds the activity_sun_capture layout, a RelativeLayout root holding a flashlight ImageView and
 * a ZXingView, to typed fields. The inflate methods inflate the layout and pass the root to bind,
 * which looks up both ids in order and throws, naming the first one it cannot find.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.king.zxing.sun.scan.ZXingView;

public final class ActivitySunCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlashlight;

  /**
   * Typed ZXingView, so the layout must place that class or a subclass at this id.
   */
  @NonNull
  public final ZXingView zxingview;

  private ActivitySunCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFlashlight, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.ivFlashlight = ivFlashlight;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySunCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false but passes the parent for layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sun_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunCaptureBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.zxingview;
      // The assignment casts, so a view of another class at this id throws ClassCastException
      // instead of breaking out.
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      return new ActivitySunCaptureBinding((RelativeLayout) rootView, ivFlashlight, zxingview);
    }
    // If ivFlashlight is found but zxingview is not, id still holds R.id.zxingview and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
