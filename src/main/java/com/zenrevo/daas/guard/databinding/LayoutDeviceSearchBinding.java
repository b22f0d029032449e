/*
 * Binds the layout_device_search layout, whose root is a LinearLayout, to thirteen typed child
 * views: a button, four images, four plain View lines and four text views. inflate builds the tree
 * without attaching it, adds it to a parent only when asked, and then delegates to bind. bind
 * resolves the ids in declaration order and constructs the binding only if none is missing.
 * Otherwise it throws an exception with the name of the first absent id. The fields are final, so
 * the binding stays tied to the one tree it was built from.
 */
package com.zenrevo.daas.guard.databinding;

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

import com.zenrevo.daas.guard.R;

public final class LayoutDeviceSearchBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelDistributionNet;

  @NonNull
  public final ImageView ivDeviceInit;

  @NonNull
  public final ImageView ivSearching;

  @NonNull
  public final ImageView ivStepRegisterServer;

  @NonNull
  public final ImageView ivStepSearch;

  /**
   * Held as a plain View, so the lookup accepts any view type under line_register; the same holds
   * for the other three line fields.
   */
  @NonNull
  public final View lineRegister;

  @NonNull
  public final View lineRegisterOver;

  @NonNull
  public final View lineSearch;

  @NonNull
  public final View lineSearchOver;

  @NonNull
  public final TextView tvDeviceInit;

  @NonNull
  public final TextView tvRegisterServer;

  @NonNull
  public final TextView tvStepSearch;

  @NonNull
  public final TextView tvStepTip;

  private LayoutDeviceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelDistributionNet, @NonNull ImageView ivDeviceInit,
      @NonNull ImageView ivSearching, @NonNull ImageView ivStepRegisterServer,
      @NonNull ImageView ivStepSearch, @NonNull View lineRegister, @NonNull View lineRegisterOver,
      @NonNull View lineSearch, @NonNull View lineSearchOver, @NonNull TextView tvDeviceInit,
      @NonNull TextView tvRegisterServer, @NonNull TextView tvStepSearch,
      @NonNull TextView tvStepTip) {
    this.rootView = rootView;
    this.btnCancelDistributionNet = btnCancelDistributionNet;
    this.ivDeviceInit = ivDeviceInit;
    this.ivSearching = ivSearching;
    this.ivStepRegisterServer = ivStepRegisterServer;
    this.ivStepSearch = ivStepSearch;
    this.lineRegister = lineRegister;
    this.lineRegisterOver = lineRegisterOver;
    this.lineSearch = lineSearch;
    this.lineSearchOver = lineSearchOver;
    this.tvDeviceInit = tvDeviceInit;
    this.tvRegisterServer = tvRegisterServer;
    this.tvStepSearch = tvStepSearch;
    this.tvStepTip = tvStepTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because otherwise LayoutInflater returns the
    // parent rather than the inflated root that bind expects. The parent is still used for layout
    // params.
    View root = inflater.inflate(R.layout.layout_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so if the view is missing, the break leaves id pointing
    // at it for the error below.
    missingId: {
      id = R.id.btn_cancel_distribution_net;
      // The generic lookup casts to Button at this assignment; a different view type under this id
      // throws ClassCastException instead of the missing-view error.
      Button btnCancelDistributionNet = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDistributionNet == null) {
        break missingId;
      }

      id = R.id.iv_device_init;
      ImageView ivDeviceInit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceInit == null) {
        break missingId;
      }

      id = R.id.iv_searching;
      ImageView ivSearching = ViewBindings.findChildViewById(rootView, id);
      if (ivSearching == null) {
        break missingId;
      }

      id = R.id.iv_step_register_server;
      ImageView ivStepRegisterServer = ViewBindings.findChildViewById(rootView, id);
      if (ivStepRegisterServer == null) {
        break missingId;
      }

      id = R.id.iv_step_search;
      ImageView ivStepSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivStepSearch == null) {
        break missingId;
      }

      id = R.id.line_register;
      View lineRegister = ViewBindings.findChildViewById(rootView, id);
      if (lineRegister == null) {
        break missingId;
      }

      id = R.id.line_register_over;
      View lineRegisterOver = ViewBindings.findChildViewById(rootView, id);
      if (lineRegisterOver == null) {
        break missingId;
      }

      id = R.id.line_search;
      View lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.id.line_search_over;
      View lineSearchOver = ViewBindings.findChildViewById(rootView, id);
      if (lineSearchOver == null) {
        break missingId;
      }

      id = R.id.tv_device_init;
      TextView tvDeviceInit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInit == null) {
        break missingId;
      }

      id = R.id.tv_register_server;
      TextView tvRegisterServer = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterServer == null) {
        break missingId;
      }

      id = R.id.tv_step_search;
      TextView tvStepSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSearch == null) {
        break missingId;
      }

      id = R.id.tv_step_tip;
      TextView tvStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTip == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutDeviceSearchBinding((LinearLayout) rootView, btnCancelDistributionNet,
          ivDeviceInit, ivSearching, ivStepRegisterServer, ivStepSearch, lineRegister,
          lineRegisterOver, lineSearch, lineSearchOver, tvDeviceInit, tvRegisterServer,
          tvStepSearch, tvStepTip);
    }
    // Example: if line_search is absent, the seven lookups before it succeed, id holds
    // R.id.line_search, the five lookups after it never run, and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
