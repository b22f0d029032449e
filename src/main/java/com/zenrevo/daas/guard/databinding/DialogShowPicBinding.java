/*
 * Binds the dialog_show_pic layout, which has a RelativeLayout root holding one MatrixImageView.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves the image by
 * id and reuses the root itself as layoutPic.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.MatrixImageView;
import com.zenrevo.daas.guard.R;

public final class DialogShowPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MatrixImageView imgPic;

  /**
   * Refers to the same object that getRoot returns, not to a separate child.
   */
  @NonNull
  public final RelativeLayout layoutPic;

  private DialogShowPicBinding(@NonNull RelativeLayout rootView, @NonNull MatrixImageView imgPic,
      @NonNull RelativeLayout layoutPic) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.layoutPic = layoutPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowPicBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Only imgPic can be missing, so id is set once and is the only id that can be reported.
    missingId: {
      id = R.id.imgPic;
      MatrixImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // findChildViewById searches below the root and never matches the root itself, so the root
      // view is reused through a cast instead of a lookup.
      RelativeLayout layoutPic = (RelativeLayout) rootView;

      return new DialogShowPicBinding((RelativeLayout) rootView, imgPic, layoutPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
