/*
 * Gives callers typed references to the LinearLayout root and two RelativeLayout children of the
 * activity_account_and_security layout. Both inflate overloads build the view tree and pass it to
 * bind. bind is the only code that calls the private constructor, so a returned binding never
 * holds a null view. bind also works on a tree inflated elsewhere, and a missing view ends in an
 * exception from bind rather than a partial object.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Holds the views of the activity_account_and_security layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ActivityAccountAndSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final RelativeLayout layoutChangePwd;

  private ActivityAccountAndSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutPhone, @NonNull RelativeLayout layoutChangePwd) {
    this.rootView = rootView;
    this.layoutPhone = layoutPhone;
    this.layoutChangePwd = layoutChangePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters here. Attaching happens by hand below, and attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_and_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // Each step stores its id before looking it up, so a break leaves id naming the first view not
    // found. For example, with layoutPhone present and layoutChangePwd absent, the message names
    // layoutChangePwd.
    missingId: {
      id = R.id.layoutPhone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutChangePwd;
      RelativeLayout layoutChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePwd == null) {
        break missingId;
      }

      return new ActivityAccountAndSecurityBinding((LinearLayout) rootView, layoutPhone,
          layoutChangePwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
