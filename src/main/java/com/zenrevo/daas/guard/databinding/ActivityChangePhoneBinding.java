/*
 * Maps the activity_change_phone layout, rooted in a RelativeLayout, to typed fields: three
 * EditTexts, an ImageView, a Button, a TextView, a LinearLayout, and the included top section as a
 * nested BaseTopBinding. The inflate overloads build the view tree and hand it to bind. bind
 * resolves each required child by id in a fixed order. It either returns a fully populated
 * instance or throws a NullPointerException naming the first missing id.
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

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPic;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final TextView textCode;

  private ActivityChangePhoneBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull EditText etPic,
      @NonNull ImageView imgPic, @NonNull LinearLayout layout1, @NonNull BaseTopBinding layoutTop,
      @NonNull TextView textCode) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPic = etPic;
    this.imgPic = imgPic;
    this.layout1 = layout1;
    this.layoutTop = layoutTop;
    this.textCode = textCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout parameters
    // from parent without adding it. attachToParent true requires a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id before searching, so any break leaves id naming the view that was
    // absent. Views later in the block are never searched once one fails.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPic;
      EditText etPic = ViewBindings.findChildViewById(rootView, id);
      if (etPic == null) {
        break missingId;
      }

      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Only the included section's root is looked up directly. BaseTopBinding.bind is given that
      // root to build the nested binding.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.textCode;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. A differently typed
      // root throws ClassCastException here even if every child was found.
      return new ActivityChangePhoneBinding((RelativeLayout) rootView, btnSure, etCode, etPhone,
          etPic, imgPic, layout1, binding_layoutTop, textCode);
    }
    // Runs only after a break. Example: with btnSure, etCode and etPhone present but etPic absent,
    // id equals R.id.etPic and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
