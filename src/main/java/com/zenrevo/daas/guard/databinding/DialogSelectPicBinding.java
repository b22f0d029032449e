/*
 * Gives typed access to the three child views of the dialog_select_pic layout: a close image and
 * two text views under a RelativeLayout root. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. Callers either inflate the layout through this class or
 * hand an already inflated root to bind. Once an instance exists, every public field holds a view
 * that was found, so no further lookups or null checks are needed.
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

public final class DialogSelectPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textPhoto;

  @NonNull
  public final TextView textTakePic;

  private DialogSelectPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView textPhoto, @NonNull TextView textTakePic) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.textPhoto = textPhoto;
    this.textTakePic = textTakePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that parent, but attaching is
    // left to addView below; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPicBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id; only
    // reaching the return inside means all three views were found.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.textPhoto;
      TextView textPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textPhoto == null) {
        break missingId;
      }

      id = R.id.textTakePic;
      TextView textTakePic = ViewBindings.findChildViewById(rootView, id);
      if (textTakePic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new DialogSelectPicBinding((RelativeLayout) rootView, imgClose, textPhoto,
          textTakePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
