/*
 * Binds the activity_knx_approve layout's included title bar, one LinearLayout and two TextViews
 * to final fields. inflate creates the view tree and delegates to bind, which checks each id in
 * order and wraps the title bar in a BaseTopBinding. A missing id ends bind with an exception
 * naming that id.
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

public final class ActivityKnxApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title bar, built in bind from the include's root view.
   */
  @NonNull
  public final BaseTopBinding layoutTitle;

  @NonNull
  public final LinearLayout llPendingApproval;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvtdName;

  private ActivityKnxApproveBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopBinding layoutTitle, @NonNull LinearLayout llPendingApproval,
      @NonNull TextView tvRight, @NonNull TextView tvtdName) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llPendingApproval = llPendingApproval;
    this.tvRight = tvRight;
    this.tvtdName = tvtdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnxApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnxApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the same root is passed to bind; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_knx_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnxApproveBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in id.
    int id;
    missingId: {
      // The title bar is checked first, so if it is missing, id is R.id.layoutTitle at the break
      // and none of the other three ids are looked up.
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it is ready when the constructor runs.
      BaseTopBinding binding_layoutTitle = BaseTopBinding.bind(layoutTitle);

      id = R.id.llPendingApproval;
      LinearLayout llPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (llPendingApproval == null) {
        break missingId;
      }

      // Looked up by R.id.tv_right and stored in the field tvRight.
      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvtdName;
      TextView tvtdName = ViewBindings.findChildViewById(rootView, id);
      if (tvtdName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type.
      return new ActivityKnxApproveBinding((LinearLayout) rootView, binding_layoutTitle,
          llPendingApproval, tvRight, tvtdName);
    }
    // Resolves the id left after the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
