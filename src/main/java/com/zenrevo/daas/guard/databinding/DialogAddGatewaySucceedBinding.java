/*
 * Binds the dialog_add_gateway_succeed layout to typed references: two image views, a
 * RelativeLayout and three text views under a LinearLayout root. Either inflate overload builds
 * the tree and routes its root through bind. bind resolves every id before constructing the
 * holder, so a returned instance never has a null field. The holder adds no behaviour beyond
 * exposing the views.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class DialogAddGatewaySucceedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChooseRoom;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final RelativeLayout rlChooseRoom;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGatewayName;

  @NonNull
  public final TextView tvRoom;

  private DialogAddGatewaySucceedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChooseRoom, @NonNull ImageView ivDeviceIcon,
      @NonNull RelativeLayout rlChooseRoom, @NonNull TextView tvCommit,
      @NonNull TextView tvGatewayName, @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.ivChooseRoom = ivChooseRoom;
    this.ivDeviceIcon = ivDeviceIcon;
    this.rlChooseRoom = rlChooseRoom;
    this.tvCommit = tvCommit;
    this.tvGatewayName = tvGatewayName;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddGatewaySucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root then carries no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddGatewaySucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_gateway_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddGatewaySucceedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing matches. Each null exits the labeled block before the constructor runs.
      id = R.id.iv_choose_room;
      ImageView ivChooseRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseRoom == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.rl_choose_room;
      RelativeLayout rlChooseRoom = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseRoom == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_gateway_name;
      TextView tvGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayName == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here even after all lookups succeeded.
      return new DialogAddGatewaySucceedBinding((LinearLayout) rootView, ivChooseRoom, ivDeviceIcon,
          rlChooseRoom, tvCommit, tvGatewayName, tvRoom);
    }
    // Reached only through a break. getResourceName turns the numeric id left by the last lookup
    // into a readable name, such as one ending in id/tv_room when tv_room is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
