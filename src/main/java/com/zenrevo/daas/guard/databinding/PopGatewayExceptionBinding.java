/*
 * Binds the pop_gateway_exception layout: a LinearLayout root, also exposed as llwg, with three
 * TextViews tvKnxTip, tvSetGateway and tvUpdateGateWay. The inflate overloads build the tree and
 * delegate to bind. bind checks the three children in that order and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class PopGatewayExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llwg;

  @NonNull
  public final TextView tvKnxTip;

  @NonNull
  public final TextView tvSetGateway;

  @NonNull
  public final TextView tvUpdateGateWay;

  /**
   * Receives the root twice, once as rootView and once as llwg; the two fields are the same
   * object.
   */
  private PopGatewayExceptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llwg,
      @NonNull TextView tvKnxTip, @NonNull TextView tvSetGateway,
      @NonNull TextView tvUpdateGateWay) {
    this.rootView = rootView;
    this.llwg = llwg;
    this.tvKnxTip = tvKnxTip;
    this.tvSetGateway = tvSetGateway;
    this.tvUpdateGateWay = tvUpdateGateWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGatewayExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGatewayExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root. When attachToParent is true the root is
    // added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_gateway_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGatewayExceptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // llwg is taken by casting the root before any lookup. A root of another type therefore
      // fails with ClassCastException before any missing child can be reported.
      LinearLayout llwg = (LinearLayout) rootView;

      id = R.id.tvKnxTip;
      TextView tvKnxTip = ViewBindings.findChildViewById(rootView, id);
      if (tvKnxTip == null) {
        break missingId;
      }

      id = R.id.tvSetGateway;
      TextView tvSetGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvSetGateway == null) {
        break missingId;
      }

      id = R.id.tvUpdateGateWay;
      TextView tvUpdateGateWay = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateGateWay == null) {
        break missingId;
      }

      return new PopGatewayExceptionBinding((LinearLayout) rootView, llwg, tvKnxTip, tvSetGateway,
          tvUpdateGateWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
