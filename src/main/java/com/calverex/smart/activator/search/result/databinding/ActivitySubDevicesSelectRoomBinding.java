/*
 * Binds the sub-device room choice page: a LinearLayout with a done button, a RecyclerView of room
 * groups and a toolbar. inflate creates the views from the layout and bind fills the fields,
 * finding the three children by id in order and building the binding only when none is missing.
 * Each group row has its own binding, ConfigItemSubSelectRoomGroupBinding.
 */
package com.calverex.smart.activator.search.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.activator.search.result.R;
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar;

/**
 * Holds the views of the activity_sub_devices_select_room layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ActivitySubDevicesSelectRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rcvRoomGroups;

  @NonNull
  public final ThingCommonToolbar toolbar;

  private ActivitySubDevicesSelectRoomBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull RecyclerView rcvRoomGroups, @NonNull ThingCommonToolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rcvRoomGroups = rcvRoomGroups;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubDevicesSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubDevicesSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get fitting layout params; the view is added to the parent
    // only below, when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_sub_devices_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubDevicesSelectRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // Each lookup that comes back null breaks to the throw; id then still names the view being
    // looked up. Example: if btn_done is found but rcv_room_groups is not, toolbar is never looked
    // up and the message names rcv_room_groups.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rcv_room_groups;
      RecyclerView rcvRoomGroups = ViewBindings.findChildViewById(rootView, id);
      if (rcvRoomGroups == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ThingCommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three children were found; the root itself must be a LinearLayout for this cast to
      // succeed.
      return new ActivitySubDevicesSelectRoomBinding((LinearLayout) rootView, btnDone, rcvRoomGroups, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
