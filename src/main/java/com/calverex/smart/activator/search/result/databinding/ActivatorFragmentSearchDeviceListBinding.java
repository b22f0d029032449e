/*
 * Binds the search device list fragment layout: a LinearLayout with a done button, the device
 * RecyclerView and a toolbar. inflate creates the views and passes the root to bind, which finds
 * the three children by id, done button first and toolbar last, and builds the binding only when
 * all three exist. A missing one ends in an exception that names its id.
 */
package com.calverex.smart.activator.search.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.activator.search.result.R;
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar;

/**
 * Holds the views of the activator_fragment_search_device_list layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ActivatorFragmentSearchDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final ThingCommonToolbar toolbar;

  private ActivatorFragmentSearchDeviceListBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull RecyclerView rvDeviceList, @NonNull ThingCommonToolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvDeviceList = rvDeviceList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivatorFragmentSearchDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivatorFragmentSearchDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; the view is added to it afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activator_fragment_search_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivatorFragmentSearchDeviceListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // The block holds the three lookups in order; a null breaks out to the throw with id set to
    // the view that was not found. Example: with btn_done and rv_device_list present and toolbar
    // absent, the message names toolbar.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ThingCommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached once every lookup succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ActivatorFragmentSearchDeviceListBinding((LinearLayout) rootView, btnDone, rvDeviceList, toolbar);
    }
    // The id left in id after the break is the one that failed, so the message always names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
