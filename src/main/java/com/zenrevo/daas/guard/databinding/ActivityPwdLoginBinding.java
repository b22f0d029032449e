/*
 * Binds the activity_pwd_login layout: a RelativeLayout root with a login button, account and
 * password fields, a back image, title and forget-password texts, and three containers. The
 * inflate overloads create the tree and hand its root to bind. bind resolves each required view by
 * id in a fixed order and builds the binding only when all nine are found; otherwise it throws an
 * exception naming the first missing id.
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

public final class ActivityPwdLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layotLoginPwd;

  @NonNull
  public final RelativeLayout layoutCodeLogin;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView textForget;

  @NonNull
  public final TextView textLoginTitle;

  /**
   * Private so that instances only come from bind, which checks every child reference for null
   * before calling this.
   */
  private ActivityPwdLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etAccount, @NonNull EditText etPwd, @NonNull ImageView imgBack,
      @NonNull LinearLayout layotLoginPwd, @NonNull RelativeLayout layoutCodeLogin,
      @NonNull RelativeLayout layoutTop, @NonNull TextView textForget,
      @NonNull TextView textLoginTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.imgBack = imgBack;
    this.layotLoginPwd = layotLoginPwd;
    this.layoutCodeLogin = layoutCodeLogin;
    this.layoutTop = layoutTop;
    this.textForget = textForget;
    this.textLoginTitle = textLoginTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root is not attached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout itself, which bind needs. When
    // attachToParent is true the root is added afterwards, and a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each search, so after a break it holds the id of the view that was missing.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layotLoginPwd;
      LinearLayout layotLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (layotLoginPwd == null) {
        break missingId;
      }

      id = R.id.layoutCodeLogin;
      RelativeLayout layoutCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeLogin == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textForget;
      TextView textForget = ViewBindings.findChildViewById(rootView, id);
      if (textForget == null) {
        break missingId;
      }

      id = R.id.textLoginTitle;
      TextView textLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLoginTitle == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityPwdLoginBinding((RelativeLayout) rootView, btnLogin, etAccount, etPwd,
          imgBack, layotLoginPwd, layoutCodeLogin, layoutTop, textForget, textLoginTitle);
    }
    // getResourceName gives the full name, for example package:id/etPwd when the password field is
    // the first view absent, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
