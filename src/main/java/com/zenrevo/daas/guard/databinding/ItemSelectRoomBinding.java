/*
 * Gives typed access to the item_select_room layout: an ImageView, a RelativeLayout, three
 * TextViews and a plain View under a RelativeLayout root. inflate builds the tree and passes its
 * root to bind. bind resolves the six children by ID and throws on the first one absent, so every
 * field of a built instance is non-null and final.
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

public final class ItemSelectRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView textBuild;

  @NonNull
  public final TextView textCom;

  @NonNull
  public final TextView textRoom;

  /**
   * Typed as plain View, so any view class under this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View vBottom;

  private ItemSelectRoomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelect,
      @NonNull RelativeLayout layoutItem, @NonNull TextView textBuild, @NonNull TextView textCom,
      @NonNull TextView textRoom, @NonNull View vBottom) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.layoutItem = layoutItem;
    this.textBuild = textBuild;
    this.textCom = textCom;
    this.textRoom = textRoom;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false so inflate returns the layout's root. Attaching happens just below, so
    // bind receives the same root whichever value attachToParent has.
    View root = inflater.inflate(R.layout.item_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRoomBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Each break jumps past the return with id still set to the
    // ID that failed, and the code after the block turns that ID into a message.
    int id;
    missingId: {
      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.textBuild;
      TextView textBuild = ViewBindings.findChildViewById(rootView, id);
      if (textBuild == null) {
        break missingId;
      }

      id = R.id.textCom;
      TextView textCom = ViewBindings.findChildViewById(rootView, id);
      if (textCom == null) {
        break missingId;
      }

      id = R.id.textRoom;
      TextView textRoom = ViewBindings.findChildViewById(rootView, id);
      if (textRoom == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new ItemSelectRoomBinding((RelativeLayout) rootView, imgSelect, layoutItem, textBuild,
          textCom, textRoom, vBottom);
    }
    // For example, if the first five children are found but vBottom is not, id holds R.id.vBottom
    // and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
