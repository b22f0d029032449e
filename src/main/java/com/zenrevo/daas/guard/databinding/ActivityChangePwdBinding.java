/*
 * Binds the activity_change_pwd layout under a RelativeLayout root: four EditTexts, an ImageView,
 * a Button, a TextView, a LinearLayout, and the included top section as a nested BaseTopBinding.
 * inflate builds the view tree and passes it to bind, and bind can also take a view inflated
 * elsewhere. Either way, construction happens only after every required child was found by id.
 * Otherwise a NullPointerException names the first missing one.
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

public final class ActivityChangePwdBinding implements ViewBinding {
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
  public final EditText etPwd;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final TextView textCode;

  private ActivityChangePwdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull EditText etPic,
      @NonNull EditText etPwd, @NonNull ImageView imgPic, @NonNull LinearLayout layout1,
      @NonNull BaseTopBinding layoutTop, @NonNull TextView textCode) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPic = etPic;
    this.etPwd = etPwd;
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
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, with attachToRoot false.
    // Adding to parent happens separately below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in declaration order, btnSure first and textCode last. When several views are
    // absent, the message reports the earliest of them in this sequence.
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

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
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
      // The included section is resolved as a plain View first and only then wrapped by
      // BaseTopBinding.bind, so a missing include is reported under the layoutTop id.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.textCode;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      // Reaching this point means all nine lookups returned non-null. The cast additionally
      // requires the inflated root to be a RelativeLayout.
      return new ActivityChangePwdBinding((RelativeLayout) rootView, btnSure, etCode, etPhone,
          etPic, etPwd, imgPic, layout1, binding_layoutTop, textCode);
    }
    // Example: if only etPwd is absent, the first four lookups succeed and the fifth breaks out
    // with id set to R.id.etPwd. getResourceName then turns it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
