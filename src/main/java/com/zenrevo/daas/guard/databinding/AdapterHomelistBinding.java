/*
 * Wraps the adapter_homelist row layout, a LinearLayout root holding a RelativeLayout, two
 * TextViews and a plain View, as one holder of typed references. Both inflate overloads funnel
 * into bind, which finds every child before constructing the holder, so a built instance has no
 * null fields.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class AdapterHomelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutHome;

  @NonNull
  public final TextView tvHomeStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  private AdapterHomelistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutHome, @NonNull TextView tvHomeStatus,
      @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.layoutHome = layoutHome;
    this.tvHomeStatus = tvHomeStatus;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, but a non-null parent still gives the root its layout
    // parameters. Attaching is done by hand below, so bind always gets the inflated root itself.
    // With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.adapter_homelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order and stop at the first miss. If tvName is absent, id still holds
    // R.id.tvName at the break, view is never searched, and the exception carries the full
    // resource name of tvName.
    missingId: {
      id = R.id.layout_home;
      RelativeLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.tvHomeStatus;
      TextView tvHomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AdapterHomelistBinding((LinearLayout) rootView, layoutHome, tvHomeStatus, tvName,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
