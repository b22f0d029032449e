/*
 * Binds the adapter_scenarioexecution layout, a LinearLayout root, to two ImageViews and a
 * TextView. The inflate methods create the tree and finish in bind, which returns an instance only
 * after all three children are found and otherwise throws a NullPointerException naming the
 * missing id.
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

public final class AdapterScenarioexecutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowIconUrl;

  /**
   * The id name ivstate is also used by AdapterScenarioexecutionLocalBinding, but each binding
   * searches only the tree it is given.
   */
  @NonNull
  public final ImageView ivstate;

  @NonNull
  public final TextView tvEntityName;

  private AdapterScenarioexecutionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowIconUrl, @NonNull ImageView ivstate,
      @NonNull TextView tvEntityName) {
    this.rootView = rootView;
    this.ivArrowIconUrl = ivArrowIconUrl;
    this.ivstate = ivstate;
    this.tvEntityName = tvEntityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterScenarioexecutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterScenarioexecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and then added by addView only on request, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_scenarioexecution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterScenarioexecutionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order matters for error reporting: ivArrowIconUrl is checked first, so it is
      // the one named if several children are missing.
      id = R.id.ivArrowIconUrl;
      ImageView ivArrowIconUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIconUrl == null) {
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

      // If the root is not a LinearLayout, this cast throws a ClassCastException.
      return new AdapterScenarioexecutionBinding((LinearLayout) rootView, ivArrowIconUrl, ivstate,
          tvEntityName);
    }
    // For example, if ivArrowIconUrl is found but ivstate is not, the message ends with the
    // resource name of ivstate, and tvEntityName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
