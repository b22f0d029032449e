/*
 * Gives typed access to the fourteen required views of the activity_code_login layout under a
 * RelativeLayout root: a Button, three EditTexts, three ImageViews, three container layouts and
 * four TextViews. inflate builds the tree without attaching it and passes it to bind. bind looks
 * up each child by id in declared order and builds the instance only when none is missing.
 * layoutTop is looked up as a plain RelativeLayout, with no nested binding. The fields never
 * change after construction, but they point at live views whose state still changes.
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

public final class ActivityCodeLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPic;

  @NonNull
  public final ImageView imgAgreement;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout layotLoginCode;

  @NonNull
  public final RelativeLayout layoutPwdLogin;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textAgreement;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textLoginTitle;

  /**
   * bind is the only caller and has null-checked every argument; the annotations carry that
   * contract to callers reading the public fields.
   */
  private ActivityCodeLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull EditText etPic,
      @NonNull ImageView imgAgreement, @NonNull ImageView imgBack, @NonNull ImageView imgPic,
      @NonNull LinearLayout layotLoginCode, @NonNull RelativeLayout layoutPwdLogin,
      @NonNull RelativeLayout layoutTop, @NonNull TextView text1, @NonNull TextView textAgreement,
      @NonNull TextView textCode, @NonNull TextView textLoginTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPic = etPic;
    this.imgAgreement = imgAgreement;
    this.imgBack = imgBack;
    this.imgPic = imgPic;
    this.layotLoginCode = layotLoginCode;
    this.layoutPwdLogin = layoutPwdLogin;
    this.layoutTop = layoutTop;
    this.text1 = text1;
    this.textAgreement = textAgreement;
    this.textCode = textCode;
    this.textLoginTitle = textLoginTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays unattached, so
    // the caller must add getRoot() to a hierarchy or pass it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the
    // layout's own root, which bind can cast. Attaching happens separately through addView.
    View root = inflater.inflate(R.layout.activity_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view just missed.
    // With btnLogin and etCode present but etPhone absent, the thrown message names etPhone.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.imgAgreement;
      ImageView imgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imgAgreement == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.layotLoginCode;
      LinearLayout layotLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (layotLoginCode == null) {
        break missingId;
      }

      id = R.id.layoutPwdLogin;
      RelativeLayout layoutPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwdLogin == null) {
        break missingId;
      }

      // layoutTop is assigned straight to a RelativeLayout, so the layout must hold that class
      // under this id, or this assignment throws ClassCastException.
      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textAgreement;
      TextView textAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textAgreement == null) {
        break missingId;
      }

      id = R.id.textCode;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.textLoginTitle;
      TextView textLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLoginTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all fourteen lookups, so a root that is not a
      // RelativeLayout shows up as ClassCastException only when every child was found.
      return new ActivityCodeLoginBinding((RelativeLayout) rootView, btnLogin, etCode, etPhone,
          etPic, imgAgreement, imgBack, imgPic, layotLoginCode, layoutPwdLogin, layoutTop, text1,
          textAgreement, textCode, textLoginTitle);
    }
    // Reached only through a break, with id holding the first view not found; the message then
    // ends in, for example, id/textCode when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
