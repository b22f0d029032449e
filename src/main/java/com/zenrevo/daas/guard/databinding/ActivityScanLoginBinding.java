/*
 * Binds the activity_scan_login layout: a cancel text, a confirm_login button and two included
 * layouts, each wrapped in its own binding. bind looks the four ids up in order and converts
 * layoutTop and ll_start_search_5 into BaseTopBinding and LayoutDeviceSearchBinding instances. It
 * either returns the assembled object or throws naming the first missing id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityScanLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final Button confirmLogin;

  @NonNull
  public final BaseTopBinding layoutTop;

  /**
   * A nested binding for the ll_start_search_5 include, not a view; reach its children through
   * this object.
   */
  @NonNull
  public final LayoutDeviceSearchBinding llStartSearch5;

  private ActivityScanLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull Button confirmLogin, @NonNull BaseTopBinding layoutTop,
      @NonNull LayoutDeviceSearchBinding llStartSearch5) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmLogin = confirmLogin;
    this.layoutTop = layoutTop;
    this.llStartSearch5 = llStartSearch5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false for the inflater so that addView below performs the only attach;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Each include is checked for null before its bind call, so a missing ll_start_search_5 leaves
    // id at R.id.ll_start_search_5 and LayoutDeviceSearchBinding.bind is never reached.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_login;
      Button confirmLogin = ViewBindings.findChildViewById(rootView, id);
      if (confirmLogin == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.ll_start_search_5;
      View llStartSearch5 = ViewBindings.findChildViewById(rootView, id);
      if (llStartSearch5 == null) {
        break missingId;
      }
      // Only reached once the other three ids have resolved, since each earlier null check breaks
      // out first.
      LayoutDeviceSearchBinding binding_llStartSearch5 = LayoutDeviceSearchBinding.bind(llStartSearch5);

      // The cast needs the layout root to be a LinearLayout.
      return new ActivityScanLoginBinding((LinearLayout) rootView, cancel, confirmLogin,
          binding_layoutTop, binding_llStartSearch5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
