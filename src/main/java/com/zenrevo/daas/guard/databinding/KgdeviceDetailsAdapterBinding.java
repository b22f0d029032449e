/*
 * Binds the kgdevice_details_adapter layout, a LinearLayout root, to two text views and a plain
 * View. The inflate overloads inflate the layout and call bind. bind looks up the three children
 * in order and throws with the resource name of the first missing id. Otherwise it builds the
 * binding.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class KgdeviceDetailsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as plain View, so any widget class at R.id.view is accepted.
   */
  @NonNull
  public final View view;

  private KgdeviceDetailsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSwitch, @NonNull TextView tvValue, @NonNull View view) {
    this.rootView = rootView;
    this.tvSwitch = tvSwitch;
    this.tvValue = tvValue;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KgdeviceDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KgdeviceDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kgdevice_details_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KgdeviceDetailsAdapterBinding bind(@NonNull View rootView) {
    int id;
    // If tvValue is missing, the block exits before view is searched, so the message names tvValue
    // even when view is also absent.
    missingId: {
      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new KgdeviceDetailsAdapterBinding((LinearLayout) rootView, tvSwitch, tvValue, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
