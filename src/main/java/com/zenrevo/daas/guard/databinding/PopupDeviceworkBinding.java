/*
 * Binds the popup_devicework layout to typed view references: inflate builds the view tree and
 * hands its root to bind, which checks that the RecyclerView child exists and wraps root and child
 * in a holder whose fields are final. The root RelativeLayout doubles as llPopMain, so both fields
 * point to the same object.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class PopupDeviceworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llPopMain;

  @NonNull
  public final RecyclerView myRecy;

  private PopupDeviceworkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llPopMain, @NonNull RecyclerView myRecy) {
    this.rootView = rootView;
    this.llPopMain = llPopMain;
    this.myRecy = myRecy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeviceworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeviceworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.popup_devicework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeviceworkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // llPopMain is the root itself, so no lookup happens for it; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout llPopMain = (RelativeLayout) rootView;

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      return new PopupDeviceworkBinding((RelativeLayout) rootView, llPopMain, myRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
