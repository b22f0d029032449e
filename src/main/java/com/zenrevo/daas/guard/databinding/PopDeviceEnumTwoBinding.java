/*
 * Binds the pop_device_enum_two layout: a LinearLayout root holding cancel and confirm TextViews,
 * three NumPickView pickers and a plain View. inflate builds the tree and passes it to bind. bind
 * looks up the children one by one and stops at the first that is absent, throwing an exception
 * that names its id. The root doubles as llPopMain, so the constructor receives the same
 * LinearLayout twice.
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
import com.zenrevo.daas.guard.Scene.NumPickView;

public final class PopDeviceEnumTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout llPopMain;

  @NonNull
  public final NumPickView pick1;

  @NonNull
  public final NumPickView pick2;

  @NonNull
  public final NumPickView pick3;

  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller, and it passes the root as both rootView and llPopMain.
   */
  private PopDeviceEnumTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull LinearLayout llPopMain, @NonNull NumPickView pick1,
      @NonNull NumPickView pick2, @NonNull NumPickView pick3, @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llPopMain = llPopMain;
    this.pick1 = pick1;
    this.pick2 = pick2;
    this.pick3 = pick3;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeviceEnumTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeviceEnumTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind. Attaching
    // afterwards with addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_device_enum_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeviceEnumTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // llPopMain is the root cast, not a child lookup, so it cannot trigger the missing-view
      // error. A root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout llPopMain = (LinearLayout) rootView;

      id = R.id.pick1;
      NumPickView pick1 = ViewBindings.findChildViewById(rootView, id);
      if (pick1 == null) {
        break missingId;
      }

      id = R.id.pick2;
      NumPickView pick2 = ViewBindings.findChildViewById(rootView, id);
      if (pick2 == null) {
        break missingId;
      }

      id = R.id.pick3;
      NumPickView pick3 = ViewBindings.findChildViewById(rootView, id);
      if (pick3 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PopDeviceEnumTwoBinding((LinearLayout) rootView, btnCancel, btnConfirm, llPopMain,
          pick1, pick2, pick3, view);
    }
    // Example: with pick2 absent, id still holds R.id.pick2 when the block is left. pick3 and view
    // are never searched, and the message ends with pick2's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
