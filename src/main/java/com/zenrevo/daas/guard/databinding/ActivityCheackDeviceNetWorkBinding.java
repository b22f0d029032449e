/*
 * Turns the activity_cheack_device_net_work layout, under a LinearLayout root, into typed fields.
 * These include a SmartRefreshLayout, a RecyclerView, a loading LinearLayout, a search
 * RelativeLayout, two ImageViews, a step TextView, a Button, and the included top section as a
 * nested BaseTopBinding. The inflate overloads create the view tree and delegate to bind. bind
 * resolves the children by id one at a time and either builds the instance from all of them or
 * throws a NullPointerException naming the id it could not find.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCheackDeviceNetWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelDistributionNet;

  @NonNull
  public final ImageView ivSearching;

  /**
   * Held as a binding for the included section rather than a View. It is created from the view
   * found under R.id.layoutTop.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ImageView searchResult;

  @NonNull
  public final TextView tvStepTip;

  private ActivityCheackDeviceNetWorkBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelDistributionNet, @NonNull ImageView ivSearching,
      @NonNull BaseTopBinding layoutTop, @NonNull LinearLayout loadingLayout,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout searchLayout, @NonNull ImageView searchResult,
      @NonNull TextView tvStepTip) {
    this.rootView = rootView;
    this.btnCancelDistributionNet = btnCancelDistributionNet;
    this.ivSearching = ivSearching;
    this.layoutTop = layoutTop;
    this.loadingLayout = loadingLayout;
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.searchResult = searchResult;
    this.tvStepTip = tvStepTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheackDeviceNetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheackDeviceNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the same path serves both values of attachToParent.
    // parent, when given, only contributes layout parameters, and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cheack_device_net_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheackDeviceNetWorkBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Resource ids here use underscores while fields use camel case:
      // R.id.btn_cancel_distribution_net is stored in btnCancelDistributionNet. Only the id takes
      // part in the lookup, never the field name.
      id = R.id.btn_cancel_distribution_net;
      Button btnCancelDistributionNet = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDistributionNet == null) {
        break missingId;
      }

      id = R.id.iv_searching;
      ImageView ivSearching = ViewBindings.findChildViewById(rootView, id);
      if (ivSearching == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      // The generic lookup result is assigned straight to SmartRefreshLayout. A view with this id
      // of another class would throw ClassCastException rather than be reported as missing.
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_result;
      ImageView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.tv_step_tip;
      TextView tvStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTip == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. The root cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityCheackDeviceNetWorkBinding((LinearLayout) rootView,
          btnCancelDistributionNet, ivSearching, binding_layoutTop, loadingLayout, mRefreshLayout,
          recyclerView, searchLayout, searchResult, tvStepTip);
    }
    // Example: if tv_step_tip is the only absent view, the first eight lookups pass and id equals
    // R.id.tv_step_tip at the break. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
