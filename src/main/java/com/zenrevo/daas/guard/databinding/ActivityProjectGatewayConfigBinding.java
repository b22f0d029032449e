/*
 * Binds the activity_project_gateway_config layout, a RelativeLayout root, to four required
 * children: a header wrapped as a nested BaseTopBinding, a button, a RecyclerView and a text view.
 * inflate turns the resource into a tree, attaches it only on request, and hands the root to bind.
 * bind resolves each child by id and builds the object. A missing child ends binding with a
 * NullPointerException naming its id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityProjectGatewayConfigBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final Button nextStepBt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHomeName2;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private ActivityProjectGatewayConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTopBinding layoutTop, @NonNull Button nextStepBt,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHomeName2) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.nextStepBt = nextStepBt;
    this.recyclerView = recyclerView;
    this.tvHomeName2 = tvHomeName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectGatewayConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectGatewayConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; inflate thus returns the layout root, which bind must
    // search.
    View root = inflater.inflate(R.layout.activity_project_gateway_config, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectGatewayConfigBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // layoutTop is checked first, so a layout missing the header reports that id before any
      // other.
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Stored as a nested binding, not as the raw header view.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.next_step_bt;
      Button nextStepBt = ViewBindings.findChildViewById(rootView, id);
      if (nextStepBt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHomeName2;
      TextView tvHomeName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityProjectGatewayConfigBinding((RelativeLayout) rootView, binding_layoutTop,
          nextStepBt, recyclerView, tvHomeName2);
    }
    // For example, if only tvHomeName2 is absent, id still holds R.id.tvHomeName2 and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
