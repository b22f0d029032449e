/*
 * Binds the fragment_activator_router_activate_type layout. inflate builds the tree and passes its
 * root to bind, which finds btn_activate, first_type, iv_loading, ll_connect_type and
 * tv_other_title below the root. It wraps them with the LinearLayout root. first_type is an
 * included item, so it is bound in turn by ItemRouterConnectTypeBinding and kept as that binding
 * rather than as a view.
 */
package com.calverex.smart.activator.device.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.activator.device.guide.R;

/**
 * Holds the views of the fragment_activator_router_activate_type layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class FragmentActivatorRouterActivateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActivate;

  /**
   * The binding of the included first_type item; its views are reached as firstType.ivChoose and
   * firstType.tvConnectName.
   */
  @NonNull
  public final ItemRouterConnectTypeBinding firstType;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llConnectType;

  @NonNull
  public final TextView tvOtherTitle;

  private FragmentActivatorRouterActivateTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnActivate, @NonNull ItemRouterConnectTypeBinding firstType, @NonNull ImageView ivLoading, @NonNull LinearLayout llConnectType, @NonNull TextView tvOtherTitle) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.firstType = firstType;
    this.ivLoading = ivLoading;
    this.llConnectType = llConnectType;
    this.tvOtherTitle = tvOtherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivatorRouterActivateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivatorRouterActivateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activator_router_activate_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivatorRouterActivateTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // A break here skips the return and leaves id set to the view that was not found.
    missingId: {
      id = R.id.btn_activate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.first_type;
      // Found as a plain View; its class is checked later, by the nested bind, as the included
      // layout's root.
      View firstType = ViewBindings.findChildViewById(rootView, id);
      if (firstType == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException when iv_choose or tv_connect_name is
      // missing from the item. That message names the inner id, not first_type, and the lookups
      // after this one do not run.
      ItemRouterConnectTypeBinding binding_firstType = ItemRouterConnectTypeBinding.bind(firstType);

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_connect_type;
      LinearLayout llConnectType = ViewBindings.findChildViewById(rootView, id);
      if (llConnectType == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      return new FragmentActivatorRouterActivateTypeBinding((LinearLayout) rootView, btnActivate, binding_firstType, ivLoading, llConnectType, tvOtherTitle);
    }
    // A missing ll_connect_type, for example, gives a message ending in id/ll_connect_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
