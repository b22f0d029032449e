/*
 * Holds typed references to the views of the activity_knx_maintenance layout, so callers don't
 * have to look them up again. Either inflate overload parses the layout and passes its root to
 * bind. bind finds seven required children in a fixed order, passes the two included views through
 * their own bind methods, and builds the instance. If a child is missing, binding ends with an
 * exception that names its resource id. All references are final and set once in the private
 * constructor, so an instance exists only when every view was found.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityKnxMaintenanceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of BaseTopBinding.bind for the view with id layoutTitle, not the raw view
   * itself.
   */
  @NonNull
  public final BaseTopBinding layoutTitle;

  @NonNull
  public final LinearLayout llPendingApproval;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView myRecy;

  /**
   * Holds the result of BaseDefaultBinding.bind for the view with id rlDefault.
   */
  @NonNull
  public final BaseDefaultBinding rlDefault;

  /**
   * Found by the resource id tv_right, so the field name and the id differ.
   */
  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvtdName;

  private ActivityKnxMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopBinding layoutTitle, @NonNull LinearLayout llPendingApproval,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView myRecy,
      @NonNull BaseDefaultBinding rlDefault, @NonNull TextView tvRight, @NonNull TextView tvtdName) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llPendingApproval = llPendingApproval;
    this.mRefreshLayout = mRefreshLayout;
    this.myRecy = myRecy;
    this.rlDefault = rlDefault;
    this.tvRight = tvRight;
    this.tvtdName = tvtdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnxMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnxMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it. Attaching is left false here
    // and done by addView only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_knx_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnxMaintenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id naming the view that was
      // not found.
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTitle = BaseTopBinding.bind(layoutTitle);

      id = R.id.llPendingApproval;
      LinearLayout llPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (llPendingApproval == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      id = R.id.rlDefault;
      View rlDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlDefault == null) {
        break missingId;
      }
      BaseDefaultBinding binding_rlDefault = BaseDefaultBinding.bind(rlDefault);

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

      // Reached only after all seven lookups return non-null, which keeps the @NonNull promise on
      // every field.
      return new ActivityKnxMaintenanceBinding((LinearLayout) rootView, binding_layoutTitle,
          llPendingApproval, mRefreshLayout, myRecy, binding_rlDefault, tvRight, tvtdName);
    }
    // getResourceName returns the package-qualified name, so a missing tv_right gives a message
    // ending in ":id/tv_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
