/*
 * Binds one room entry of the room choice list: a FrameLayout holding a single text view for the
 * room's name. inflate creates the entry and bind finds that text view by id, wrapping root and
 * child together or throwing when the child is absent.
 */
package com.calverex.smart.activator.search.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.activator.search.result.R;

/**
 * Holds the views of the config_item_sub_select_room_item layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ConfigItemSubSelectRoomItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRoomName;

  private ConfigItemSubSelectRoomItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigItemSubSelectRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigItemSubSelectRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; adding the view to it happens
    // separately, when attachToParent asks for it.
    View root = inflater.inflate(R.layout.config_item_sub_select_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigItemSubSelectRoomItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // There is one lookup, so the only id a failure can report is tv_room_name.
    missingId: {
      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The cast expects the root to be a FrameLayout.
      return new ConfigItemSubSelectRoomItemBinding((FrameLayout) rootView, tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
