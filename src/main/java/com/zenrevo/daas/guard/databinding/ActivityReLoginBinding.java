/*
 * Binds the activity_re_login layout: a RelativeLayout root with exit, re-login and title texts.
 * inflate builds the tree and bind resolves the children by id, throwing with the name of the
 * first missing id. rlRoot is simply the root itself, so both root fields refer to one object.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityReLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView textReLogin;

  @NonNull
  public final TextView textTitle;

  private ActivityReLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull TextView textExit, @NonNull TextView textReLogin, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.textExit = textExit;
    this.textReLogin = textReLogin;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_re_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlRoot needs no lookup and can never be missing. The cast throws ClassCastException before
      // any child search if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Children are checked in the order textExit, textReLogin, textTitle. If the last two are
      // both absent, the message names textReLogin.
      id = R.id.textExit;
      TextView textExit = ViewBindings.findChildViewById(rootView, id);
      if (textExit == null) {
        break missingId;
      }

      id = R.id.textReLogin;
      TextView textReLogin = ViewBindings.findChildViewById(rootView, id);
      if (textReLogin == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ActivityReLoginBinding((RelativeLayout) rootView, rlRoot, textExit, textReLogin,
          textTitle);
    }
    // Only reachable through a break, so id always holds one of the three child ids assigned
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
