/*
 * Binds one group row of the room choice list: a LinearLayout with a title text and a nested
 * RecyclerView of rooms. inflate creates the row and hands it to bind, which finds both children
 * by id, the list first, and builds the binding only when both exist. Each room in the nested list
 * has its own binding, ConfigItemSubSelectRoomItemBinding.
 */
package com.calverex.smart.activator.search.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.activator.search.result.R;

/**
 * Holds the views of the config_item_sub_select_room_group layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ConfigItemSubSelectRoomGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvRooms;

  @NonNull
  public final TextView tvTagTitle;

  private ConfigItemSubSelectRoomGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvRooms, @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.rcvRooms = rcvRooms;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigItemSubSelectRoomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigItemSubSelectRoomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a row handed to a list adapter is usually inflated
    // with attachToParent false and added by the list itself.
    View root = inflater.inflate(R.layout.config_item_sub_select_room_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigItemSubSelectRoomGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // A null from either lookup breaks to the throw with id set to that view's id. Example: if
    // rcv_rooms is found but tv_tag_title is not, the message names tv_tag_title.
    missingId: {
      id = R.id.rcv_rooms;
      RecyclerView rcvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rcvRooms == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout or this cast throws.
      return new ConfigItemSubSelectRoomGroupBinding((LinearLayout) rootView, rcvRooms, tvTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
