/*
 * Gives typed access to the item_select_floor_room layout, which has the same shape as
 * ItemSelectFloorBinding: a LinearLayout root that also fills llSelectFloor, and one required
 * TextView found by ID tv_floor_num. inflate builds the tree and passes its root to bind, which
 * throws if that TextView is absent.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ItemSelectFloorRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectFloor;

  @NonNull
  public final TextView tvFloorNum;

  private ItemSelectFloorRoomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectFloor, @NonNull TextView tvFloorNum) {
    this.rootView = rootView;
    this.llSelectFloor = llSelectFloor;
    this.tvFloorNum = tvFloorNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFloorRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFloorRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the layout's root, not the parent, comes back for bind.
    // The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_select_floor_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFloorRoomBinding bind(@NonNull View rootView) {
    // The root layout doubles as the llSelectFloor view.
    LinearLayout llSelectFloor = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_floor_num;
      TextView tvFloorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorNum == null) {
        break missingId;
      }

      return new ItemSelectFloorRoomBinding((LinearLayout) rootView, llSelectFloor, tvFloorNum);
    }
    // Only tv_floor_num can be missing here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
