/*
 * Binds the base_top layout, a RelativeLayout holding a back image and a title text, to typed
 * fields. Both inflate methods build the view tree and funnel into bind, which finds the two
 * children by id and builds the holder. bind alone serves a tree inflated elsewhere.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Holds the views of the base_top layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class BaseTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView textTitle;

  private BaseTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only supplies layout params, and the attach
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTopBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // A break skips the return and falls to the throw with id still naming the failed lookup. For
    // example, a tree lacking textTitle passes imgBack and reports textTitle.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new BaseTopBinding((RelativeLayout) rootView, imgBack, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
