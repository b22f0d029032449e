/*
 * Binds the popup_takeoverfamily layout to seven children under a RelativeLayout root: a Button,
 * two EditTexts, a LinearLayout panel, a RelativeLayout named scan, an ImageView and a TextView.
 * inflate builds the tree and calls bind, which looks the children up in the order btnSure,
 * edNickName, ll_pop_main, ownerName, scan, tv_left, tv_right and returns a holder of final
 * references, or throws naming the first one it cannot find.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class PopupTakeoverfamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText edNickName;

  @NonNull
  public final LinearLayout llPopMain;

  @NonNull
  public final EditText ownerName;

  @NonNull
  public final RelativeLayout scan;

  /**
   * Despite the tv prefix this field is an ImageView, as the lookup below requires; code treating
   * it as a TextView will not compile.
   */
  @NonNull
  public final ImageView tvLeft;

  @NonNull
  public final TextView tvRight;

  private PopupTakeoverfamilyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull EditText edNickName, @NonNull LinearLayout llPopMain, @NonNull EditText ownerName,
      @NonNull RelativeLayout scan, @NonNull ImageView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.edNickName = edNickName;
    this.llPopMain = llPopMain;
    this.ownerName = ownerName;
    this.scan = scan;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTakeoverfamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTakeoverfamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from it; the addView
    // below attaches it only on request and throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.popup_takeoverfamily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTakeoverfamilyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, so with btnSure and tv_right
      // both missing the error names btnSure.
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.edNickName;
      EditText edNickName = ViewBindings.findChildViewById(rootView, id);
      if (edNickName == null) {
        break missingId;
      }

      id = R.id.ll_pop_main;
      LinearLayout llPopMain = ViewBindings.findChildViewById(rootView, id);
      if (llPopMain == null) {
        break missingId;
      }

      id = R.id.ownerName;
      EditText ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.scan;
      RelativeLayout scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // The view with id tv_left must be an ImageView; findChildViewById casts to the target type,
      // so a TextView there throws ClassCastException.
      id = R.id.tv_left;
      ImageView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups pass; a root of another class throws
      // ClassCastException here.
      return new PopupTakeoverfamilyBinding((RelativeLayout) rootView, btnSure, edNickName,
          llPopMain, ownerName, scan, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
