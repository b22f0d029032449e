/*
 * Maps the activity_home_detail layout, rooted in a RelativeLayout, to twelve required views. They
 * are a confirm button, an included top bar held as a BaseTopBinding, six LinearLayouts, a
 * RecyclerView, two TextViews and a plain View. inflate produces the view tree and defers to bind.
 * bind checks the ids one at a time, in the same order as the fields, and constructs the holder
 * only once every lookup has succeeded. This class sets no text, listeners or adapters itself;
 * callers work with the views only through the public final fields.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityHomeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final LinearLayout llAddPersonnel;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final LinearLayout llTransfer;

  /**
   * Typed as a RecyclerView, so the view with this id must be one or the lookup's assignment
   * throws ClassCastException.
   */
  @NonNull
  public final RecyclerView mRippleView;

  @NonNull
  public final TextView tvGeoName;

  /**
   * A LinearLayout despite the prefix, so TextView methods such as setText are not available on
   * it.
   */
  @NonNull
  public final LinearLayout tvHome;

  @NonNull
  public final TextView tvName;

  /**
   * Also a LinearLayout, not a TextView; the lookup below casts to that type.
   */
  @NonNull
  public final LinearLayout tvRoot;

  /**
   * Typed only as View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ActivityHomeDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull BaseTopBinding layoutTop, @NonNull LinearLayout llAddPersonnel,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPosition,
      @NonNull LinearLayout llTransfer, @NonNull RecyclerView mRippleView,
      @NonNull TextView tvGeoName, @NonNull LinearLayout tvHome, @NonNull TextView tvName,
      @NonNull LinearLayout tvRoot, @NonNull View view) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutTop = layoutTop;
    this.llAddPersonnel = llAddPersonnel;
    this.llName = llName;
    this.llPosition = llPosition;
    this.llTransfer = llTransfer;
    this.mRippleView = mRippleView;
    this.tvGeoName = tvGeoName;
    this.tvHome = tvHome;
    this.tvName = tvName;
    this.tvRoot = tvRoot;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_home_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The include is null-checked as a plain View before BaseTopBinding.bind runs, so its
      // absence is reported as layoutTop.
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.llAddPersonnel;
      LinearLayout llAddPersonnel = ViewBindings.findChildViewById(rootView, id);
      if (llAddPersonnel == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llPosition;
      LinearLayout llPosition = ViewBindings.findChildViewById(rootView, id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.mRippleView;
      RecyclerView mRippleView = ViewBindings.findChildViewById(rootView, id);
      if (mRippleView == null) {
        break missingId;
      }

      id = R.id.tvGeoName;
      TextView tvGeoName = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoName == null) {
        break missingId;
      }

      // Fetched as a LinearLayout; if the layout puts a TextView under this id, the assignment
      // throws ClassCastException instead of the missing-view error.
      id = R.id.tvHome;
      LinearLayout tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRoot;
      LinearLayout tvRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoot == null) {
        break missingId;
      }

      // Last lookup: if every earlier id exists and this one does not, the message names the id
      // view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's top element to be one; any other root
      // throws ClassCastException.
      return new ActivityHomeDetailBinding((RelativeLayout) rootView, btnConfirm,
          binding_layoutTop, llAddPersonnel, llName, llPosition, llTransfer, mRippleView,
          tvGeoName, tvHome, tvName, tvRoot, view);
    }
    // id holds whichever lookup failed first; for example, a layout lacking tvGeoName and tvName
    // reports tvGeoName, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
