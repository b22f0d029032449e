/*
 * Binds the item_wifi layout, a LinearLayout root holding the tvWifiName text view. bind reuses
 * the root as llItemLayout and looks up only tvWifiName, throwing with its resource name if it is
 * absent.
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

public final class ItemWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemLayout;

  @NonNull
  public final TextView tvWifiName;

  private ItemWifiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemLayout,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.llItemLayout = llItemLayout;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-view exception.
    missingId: {
      // The root view itself is the item layout
      LinearLayout llItemLayout = (LinearLayout) rootView;

      // findChildViewById searches only below rootView, so it cannot match the root itself;
      // tvWifiName must be a descendant.
      id = R.id.tvWifiName;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // rootView and llItemLayout are the same object, so both fields point at one LinearLayout.
      return new ItemWifiBinding((LinearLayout) rootView, llItemLayout, tvWifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
