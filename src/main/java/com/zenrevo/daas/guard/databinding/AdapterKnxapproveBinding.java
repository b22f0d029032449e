/*
 * Wraps the adapter_knxapprove row: a LinearLayout root holding a nested LinearLayout and two
 * TextViews. The three children are resolved once by bind, either directly or after inflate
 * creates the tree, and are kept in final public fields.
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

public final class AdapterKnxapproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root LinearLayout; the root itself is exposed only through
   * getRoot, not here.
   */
  @NonNull
  public final LinearLayout llPendingApproval;

  @NonNull
  public final TextView tvMsgTypeContent;

  @NonNull
  public final TextView tvRight;

  private AdapterKnxapproveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPendingApproval, @NonNull TextView tvMsgTypeContent,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.llPendingApproval = llPendingApproval;
    this.tvMsgTypeContent = tvMsgTypeContent;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKnxapproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKnxapproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_knxapprove, parent, false);
    // The root is attached by hand after inflation. The caller owns the parent and must pass a
    // non-null one when asking to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKnxapproveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.llPendingApproval;
      LinearLayout llPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (llPendingApproval == null) {
        break missingId;
      }

      id = R.id.tvMsgTypeContent;
      TextView tvMsgTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTypeContent == null) {
        break missingId;
      }

      // The XML id is tv_right while the field is tvRight, so a search of the layout must use the
      // underscored name.
      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new AdapterKnxapproveBinding((LinearLayout) rootView, llPendingApproval,
          tvMsgTypeContent, tvRight);
    }
    // Reached only after a break, so id always names one of the three children. A
    // NullPointerException is thrown even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
