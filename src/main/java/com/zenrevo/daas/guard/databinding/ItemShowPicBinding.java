/*
 * Gives typed access to the item_show_pic layout: an ImageView and a RelativeLayout under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind finds both
 * children by ID and throws naming the missing one, so a built instance holds both views.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ItemShowPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final RelativeLayout layoutDelete;

  private ItemShowPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPic,
      @NonNull RelativeLayout layoutDelete) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.layoutDelete = layoutDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked for, is done below with
    // addView.
    View root = inflater.inflate(R.layout.item_show_pic, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imgPic is checked first, so if both children are absent the message names imgPic.
      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      return new ItemShowPicBinding((RelativeLayout) rootView, imgPic, layoutDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
