/*
 * Binds the dialog_cancel layout to typed references under a RelativeLayout root: an inner
 * RelativeLayout, three text views and a plain View. inflate produces the tree and bind checks
 * each id in turn. A layout missing any of the five views yields a NullPointerException instead of
 * a half-filled holder.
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

public final class DialogCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView textAgree;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as plain View, so the layout may use any view class for vLine without the lookup failing
   * on a type mismatch.
   */
  @NonNull
  public final View vLine;

  private DialogCancelBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout1,
      @NonNull TextView textAgree, @NonNull TextView textCancel, @NonNull TextView textTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.textAgree = textAgree;
    this.textCancel = textCancel;
    this.textTitle = textTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel, parent, false);
    // This runs before bind, so if bind then throws on a missing id, the root is already added to
    // parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks stop at the first missing view. With textCancel absent, textTitle and vLine are never
    // looked up and id ends as R.id.textCancel.
    missingId: {
      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.textAgree;
      TextView textAgree = ViewBindings.findChildViewById(rootView, id);
      if (textAgree == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new DialogCancelBinding((RelativeLayout) rootView, layout1, textAgree, textCancel,
          textTitle, vLine);
    }
    // The resources come from rootView, so the name is resolved against the resources of the
    // context that inflated it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
