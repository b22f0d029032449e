/*
 * Binds the edit-device-info dialog layout: a LinearLayout holding a name input, a room list and
 * three text views. inflate builds the view tree and hands it to bind, which looks the five
 * children up by id in a fixed order and either builds the binding from all of them or throws. The
 * public fields then give typed access to those views without further lookups.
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
import com.calverex.smart.uispecs.component.TextInputView;

/**
 * Holds the views of the activator_edit_device_info_dialog_view layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ActivatorEditDeviceInfoDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputView devieNameEt;

  @NonNull
  public final RecyclerView roomRv;

  @NonNull
  public final TextView tvHomecard;

  @NonNull
  public final TextView tvHomecardAdd;

  @NonNull
  public final TextView tvRoomBind;

  private ActivatorEditDeviceInfoDialogViewBinding(@NonNull LinearLayout rootView, @NonNull TextInputView devieNameEt, @NonNull RecyclerView roomRv, @NonNull TextView tvHomecard, @NonNull TextView tvHomecardAdd, @NonNull TextView tvRoomBind) {
    this.rootView = rootView;
    this.devieNameEt = devieNameEt;
    this.roomRv = roomRv;
    this.tvHomecard = tvHomecard;
    this.tvHomecardAdd = tvHomecardAdd;
    this.tvRoomBind = tvRoomBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivatorEditDeviceInfoDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivatorEditDeviceInfoDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, when asked for, so
    // inflation and adding stay separate steps.
    View root = inflater.inflate(R.layout.activator_edit_device_info_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivatorEditDeviceInfoDialogViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // Any failed lookup leaves the block with a plain break, skipping the return, and id still
    // holds the id that failed. Example: if devie_name_et and room_rv are found but tv_homecard is
    // not, the break after that lookup skips the last two, and the error names tv_homecard.
    missingId: {
      id = R.id.devie_name_et;
      TextInputView devieNameEt = ViewBindings.findChildViewById(rootView, id);
      if (devieNameEt == null) {
        break missingId;
      }

      id = R.id.room_rv;
      RecyclerView roomRv = ViewBindings.findChildViewById(rootView, id);
      if (roomRv == null) {
        break missingId;
      }

      id = R.id.tv_homecard;
      TextView tvHomecard = ViewBindings.findChildViewById(rootView, id);
      if (tvHomecard == null) {
        break missingId;
      }

      id = R.id.tv_homecard_add;
      TextView tvHomecardAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvHomecardAdd == null) {
        break missingId;
      }

      id = R.id.tv_room_bind;
      TextView tvRoomBind = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomBind == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast requires the root to be a
      // LinearLayout.
      return new ActivatorEditDeviceInfoDialogViewBinding((LinearLayout) rootView, devieNameEt, roomRv, tvHomecard, tvHomecardAdd, tvRoomBind);
    }
    // getResourceName turns the numeric id into a readable name for the message; an id the
    // resources do not know makes it throw a Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
