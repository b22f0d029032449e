/*
 * Binds the adapter_scenarioexecution_local layout, a LinearLayout root, to two ImageViews and two
 * TextViews. Compared with AdapterScenarioexecutionBinding, it has ivDevice where that class has
 * ivArrowIconUrl, plus an extra tvState. Either inflate method builds the tree and calls bind,
 * which constructs the object only when all four children exist.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class AdapterScenarioexecutionLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivstate;

  @NonNull
  public final TextView tvEntityName;

  @NonNull
  public final TextView tvState;

  private AdapterScenarioexecutionLocalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDevice, @NonNull ImageView ivstate, @NonNull TextView tvEntityName,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivstate = ivstate;
    this.tvEntityName = tvEntityName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterScenarioexecutionLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterScenarioexecutionLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attaching is done separately by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_scenarioexecution_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterScenarioexecutionLocalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in the order ivDevice, ivstate, tvEntityName, tvState, and only the
      // first one missing is reported.
      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivstate;
      ImageView ivstate = ViewBindings.findChildViewById(rootView, id);
      if (ivstate == null) {
        break missingId;
      }

      id = R.id.tvEntityName;
      TextView tvEntityName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntityName == null) {
        break missingId;
      }

      // tvState is the child that this layout has in addition to AdapterScenarioexecutionBinding,
      // so a view inflated for that other layout, if it lacks a tvState id, fails here.
      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException.
      return new AdapterScenarioexecutionLocalBinding((LinearLayout) rootView, ivDevice, ivstate,
          tvEntityName, tvState);
    }
    // For example, if the first three children are found but tvState is absent, id is left at the
    // tvState id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
