/*
 * Binds the popup_phone layout to a nested LinearLayout panel, a RecyclerView and two TextViews
 * beneath a RelativeLayout root. Here ll_pop_main is a separate child rather than the root, so
 * bind must find it like the others. inflate builds the tree and calls bind, which returns a
 * holder of final references or throws naming the first missing child.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class PopupPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPopMain;

  @NonNull
  public final RecyclerView myRecy;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private PopupPhoneBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPopMain,
      @NonNull RecyclerView myRecy, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.llPopMain = llPopMain;
    this.myRecy = myRecy;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from the parent
    // without being added; the manual addView then attaches it only when asked, and fails on a
    // null parent.
    View root = inflater.inflate(R.layout.popup_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // ll_pop_main is searched for first, so if it is missing the error names it even when later
      // children are missing too.
      id = R.id.ll_pop_main;
      LinearLayout llPopMain = ViewBindings.findChildViewById(rootView, id);
      if (llPopMain == null) {
        break missingId;
      }

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast only at the end, after all four lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new PopupPhoneBinding((RelativeLayout) rootView, llPopMain, myRecy, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
