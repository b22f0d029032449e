/*
 * Binds the dialog_phone layout, a RelativeLayout root with a close image and two text views, to
 * typed references. inflate builds the tree and bind resolves imgClose, textCall and textPhone in
 * that order. It returns the holder only when all three exist.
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

public final class DialogPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textCall;

  @NonNull
  public final TextView textPhone;

  private DialogPhoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView textCall, @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.textCall = textCall;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here does not depend on attachToParent. Attaching happens only below, so the view
    // passed to bind is the layout root even when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If textCall is missing, id is R.id.textCall when the block exits and textPhone is not
    // searched.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.textCall;
      TextView textCall = ViewBindings.findChildViewById(rootView, id);
      if (textCall == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout with another root class throws
      // ClassCastException even after all three lookups passed.
      return new DialogPhoneBinding((RelativeLayout) rootView, imgClose, textCall, textPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
