/*
 * Binds the fragment_automanually_add_device layout: two buttons, an image, search and empty-state
 * containers, a RecyclerView and three text views, all under a LinearLayout root. The view found
 * under layoutTop is wrapped in a nested BaseTopBinding instead of being stored as a raw view. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the twelve
 * children in a fixed order and builds the instance only when all are present; otherwise it
 * throws, naming the first id it could not find.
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

public final class FragmentAutomanuallyAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetermine;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivSearching;

  /**
   * Holds the binding of the included top layout, so its inner views are reached through this
   * object rather than by id on the root.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final LinearLayout llNoDevice;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView myRecy;

  @NonNull
  public final RelativeLayout rlRecycler;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvAutoSearch;

  @NonNull
  public final TextView tvHelpTip;

  @NonNull
  public final TextView tvSearchState;

  private FragmentAutomanuallyAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDetermine, @NonNull Button btnRetry, @NonNull ImageView ivSearching,
      @NonNull BaseTopBinding layoutTop, @NonNull LinearLayout llNoDevice,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView myRecy,
      @NonNull RelativeLayout rlRecycler, @NonNull RelativeLayout rlSearch,
      @NonNull TextView tvAutoSearch, @NonNull TextView tvHelpTip, @NonNull TextView tvSearchState) {
    this.rootView = rootView;
    this.btnDetermine = btnDetermine;
    this.btnRetry = btnRetry;
    this.ivSearching = ivSearching;
    this.layoutTop = layoutTop;
    this.llNoDevice = llNoDevice;
    this.llSearch = llSearch;
    this.myRecy = myRecy;
    this.rlRecycler = rlRecycler;
    this.rlSearch = rlSearch;
    this.tvAutoSearch = tvAutoSearch;
    this.tvHelpTip = tvHelpTip;
    this.tvSearchState = tvSearchState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomanuallyAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomanuallyAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does that when asked, and with attachToParent true
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_automanually_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomanuallyAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnDetermine;
      Button btnDetermine = ViewBindings.findChildViewById(rootView, id);
      if (btnDetermine == null) {
        break missingId;
      }

      // Resource ids here mix snake_case and camelCase (btn_retry, iv_searching, tv_help_tip),
      // while the fields are all camelCase; renaming an id in the layout needs a matching change
      // in these lookups.
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_searching;
      ImageView ivSearching = ViewBindings.findChildViewById(rootView, id);
      if (ivSearching == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Searched as a plain View because it is the root of an included layout and is bound
      // separately on the next step.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if BaseTopBinding.bind throws, that exception
      // surfaces and the later ids are never checked.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.ll_no_device;
      LinearLayout llNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNoDevice == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      id = R.id.rlRecycler;
      RelativeLayout rlRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rlRecycler == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvAutoSearch;
      TextView tvAutoSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSearch == null) {
        break missingId;
      }

      id = R.id.tv_help_tip;
      TextView tvHelpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTip == null) {
        break missingId;
      }

      id = R.id.tvSearchState;
      TextView tvSearchState = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchState == null) {
        break missingId;
      }

      // Twelve positional arguments, with pairs of Buttons, LinearLayouts and RelativeLayouts and
      // three TextViews, so the order must match the constructor or fields get the wrong views
      // without a compile error.
      return new FragmentAutomanuallyAddDeviceBinding((LinearLayout) rootView, btnDetermine,
          btnRetry, ivSearching, binding_layoutTop, llNoDevice, llSearch, myRecy, rlRecycler,
          rlSearch, tvAutoSearch, tvHelpTip, tvSearchState);
    }
    // id still names the lookup that failed, in "package:type/entry" form, such as
    // "com.zenrevo.daas.guard:id/tv_help_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
