/*
 * Gives typed access to the child views of the item_select_account layout. Either inflate overload
 * builds the view tree from that layout and passes its root to bind, and bind can also be called
 * on a tree that already exists. bind looks up six required children by ID and throws on the first
 * one it cannot find, so an instance exists only with every field set.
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

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class ItemSelectAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final FontTextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final View vBottom;

  private ItemSelectAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgSelected, @NonNull RelativeLayout layoutItem,
      @NonNull FontTextView textName, @NonNull TextView textPhone, @NonNull View vBottom) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgSelected = imgSelected;
    this.layoutItem = layoutItem;
    this.textName = textName;
    this.textPhone = textPhone;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // Attach stays false so this call returns the layout's root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.item_select_account, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and that case needs a non-null parent for this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the block with id still holding the ID that
    // was not found. The lookups run in field order, and the first gap is the one reported.
    missingId: {
      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.textName;
      FontTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ItemSelectAccountBinding((RelativeLayout) rootView, imgAvatar, imgSelected,
          layoutItem, textName, textPhone, vBottom);
    }
    // For example, if imgAvatar, imgSelected and layoutItem are found but textName is not, id
    // holds R.id.textName here and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
