/*
 * Gives typed access to the item_select_floor layout: the root LinearLayout, exposed both through
 * getRoot and as the llSelectFloor field, and one required TextView. inflate builds the tree and
 * passes its root to bind, which finds the TextView by ID and throws if it is absent.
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

public final class ItemSelectFloorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final LinearLayout llSelectFloor;

  @NonNull
  public final TextView tvFloorNum;

  private ItemSelectFloorBinding(@NonNull LinearLayout rootView,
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
  public static ItemSelectFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFloorBinding bind(@NonNull View rootView) {
    // The root layout doubles as the llSelectFloor view.
    LinearLayout llSelectFloor = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_floor_num;
      TextView tvFloorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorNum == null) {
        break missingId;
      }

      // rootView and llSelectFloor are passed in as the same object.
      return new ItemSelectFloorBinding((LinearLayout) rootView, llSelectFloor, tvFloorNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
