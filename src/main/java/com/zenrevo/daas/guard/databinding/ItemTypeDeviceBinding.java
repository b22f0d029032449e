/*
 * Binds the item_type_device layout to typed fields. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up four required child views and stops at the first one that
 * is absent, throwing an exception that names its resource id. Otherwise it builds a binding whose
 * fields are all final. bind can also wrap a view inflated elsewhere, as long as that view's root
 * is a LinearLayout.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ItemTypeDeviceBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, whose LinearLayout return type narrows the View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandSwitch;

  @NonNull
  public final LinearLayout llroot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeviceType;

  /**
   * Private, so each instance comes from bind after every child view has been found.
   */
  private ItemTypeDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpandSwitch,
      @NonNull LinearLayout llroot, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDeviceType) {
    this.rootView = rootView;
    this.ivExpandSwitch = ivExpandSwitch;
    this.llroot = llroot;
    this.recyclerView = recyclerView;
    this.tvDeviceType = tvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater give the root the parent's
    // layout params while still returning the inflated root rather than parent. If attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_type_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.iv_expand_switch;
      ImageView ivExpandSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandSwitch == null) {
        break missingId;
      }

      id = R.id.llroot;
      LinearLayout llroot = ViewBindings.findChildViewById(rootView, id);
      if (llroot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      return new ItemTypeDeviceBinding((LinearLayout) rootView, ivExpandSwitch, llroot,
          recyclerView, tvDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
