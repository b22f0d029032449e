/*
 * Inflates or wraps the room_add_with_tag_info_dialog_view layout and keeps as fields its
 * LinearLayout root, the room name EditText, the tag TextView and the FlowTagLayout. Both inflate
 * methods end in bind, which finds the three children in order and returns the object only when
 * all are present. The first missing child stops the search, and a NullPointerException names its
 * resource.
 */
package com.calverex.smart.family.main.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.family.main.view.R;
import com.calverex.smart.family.widget.FlowTagLayout;

/**
 * Holds the views of the room_add_with_tag_info_dialog_view layout. Every field is required, so
 * an instance exists only when all of them were found.
 */
public final class RoomAddWithTagInfoDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText roomNameEt;

  @NonNull
  public final TextView tvRoomTagBind;

  @NonNull
  public final FlowTagLayout roomRv;

  private RoomAddWithTagInfoDialogViewBinding(@NonNull LinearLayout rootView, @NonNull EditText roomNameEt, @NonNull TextView tvRoomTagBind, @NonNull FlowTagLayout roomRv) {
    this.rootView = rootView;
    this.roomNameEt = roomNameEt;
    this.tvRoomTagBind = tvRoomTagBind;
    this.roomRv = roomRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomAddWithTagInfoDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomAddWithTagInfoDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflating with false, so a true flag with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.room_add_with_tag_info_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomAddWithTagInfoDialogViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    missingId: {
      // The lookups run in field order, so only the first missing view is reported: room_name_et
      // if it is absent, even when room_rv is missing too.
      id = R.id.room_name_et;
      EditText roomNameEt = ViewBindings.findChildViewById(rootView, id);
      if (roomNameEt == null) {
        break missingId;
      }

      id = R.id.tv_room_tag_bind;
      TextView tvRoomTagBind = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTagBind == null) {
        break missingId;
      }

      id = R.id.room_rv;
      FlowTagLayout roomRv = ViewBindings.findChildViewById(rootView, id);
      if (roomRv == null) {
        break missingId;
      }

      return new RoomAddWithTagInfoDialogViewBinding((LinearLayout) rootView, roomNameEt, tvRoomTagBind, roomRv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
