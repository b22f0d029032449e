/*
 * Binds the adapter_kg_dp_relation row, where a LinearLayout root holds three FontTextView labels
 * and a plain View. inflate builds the tree and passes its root to bind. bind searches the four
 * ids and returns a holder only if every one is found; otherwise it throws with the name of the
 * first absent id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class AdapterKgDpRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvControlName;

  @NonNull
  public final FontTextView tvDeviceDpName;

  @NonNull
  public final FontTextView tvDpName;

  /**
   * Typed only as View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View view;

  private AdapterKgDpRelationBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvControlName, @NonNull FontTextView tvDeviceDpName,
      @NonNull FontTextView tvDpName, @NonNull View view) {
    this.rootView = rootView;
    this.tvControlName = tvControlName;
    this.tvDeviceDpName = tvDeviceDpName;
    this.tvDpName = tvDpName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKgDpRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKgDpRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the layout whose ids bind expects. Pointing at another layout compiles but fails in
    // bind if its ids differ.
    View root = inflater.inflate(R.layout.adapter_kg_dp_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKgDpRelationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each found view is held in a local until the end. Nothing is stored on a failed bind, since
    // the constructor is reached only after the last check.
    missingId: {
      id = R.id.tvControlName;
      FontTextView tvControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvControlName == null) {
        break missingId;
      }

      id = R.id.tvDeviceDpName;
      FontTextView tvDeviceDpName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDpName == null) {
        break missingId;
      }

      id = R.id.tvDpName;
      FontTextView tvDpName = ViewBindings.findChildViewById(rootView, id);
      if (tvDpName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the private constructor: tvControlName, tvDeviceDpName,
      // tvDpName, then view.
      return new AdapterKgDpRelationBinding((LinearLayout) rootView, tvControlName, tvDeviceDpName,
          tvDpName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
