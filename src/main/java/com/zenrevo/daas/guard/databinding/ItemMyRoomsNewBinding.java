/*
 * Gives typed access to the thirteen views of the item_my_rooms_new layout, among them two text
 * views whose names start with a capital letter, TextCountAppUser and TextCountVirtualUser. An
 * inflate overload builds the layout and passes its root to bind, or bind takes a root inflated
 * elsewhere. bind finds each view by ID in field order and builds the instance only when all
 * thirteen are present. If any lookup returns null, bind stops and throws with that view's
 * resource name.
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

public final class ItemMyRoomsNewBinding implements ViewBinding {
  /**
   * The layout root given to bind, typed as RelativeLayout because bind casts to that type.
   * getRoot hands it back for adding to a container or an adapter.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TextCountAppUser;

  @NonNull
  public final TextView TextCountVirtualUser;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgFaceBuy;

  @NonNull
  public final ImageView imgRight1;

  @NonNull
  public final ImageView imgVideoBuy;

  @NonNull
  public final RelativeLayout layoutCountAppUser;

  @NonNull
  public final RelativeLayout layoutCountVirtualUser;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final RelativeLayout layoutManageResident;

  @NonNull
  public final RelativeLayout layoutResident;

  @NonNull
  public final TextView textRoom;

  private ItemMyRoomsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextCountAppUser, @NonNull TextView TextCountVirtualUser,
      @NonNull ImageView imgDelete, @NonNull ImageView imgFaceBuy, @NonNull ImageView imgRight1,
      @NonNull ImageView imgVideoBuy, @NonNull RelativeLayout layoutCountAppUser,
      @NonNull RelativeLayout layoutCountVirtualUser, @NonNull RelativeLayout layoutDetail,
      @NonNull RelativeLayout layoutItem, @NonNull RelativeLayout layoutManageResident,
      @NonNull RelativeLayout layoutResident, @NonNull TextView textRoom) {
    // Private, and called only from bind after all thirteen lookups are non-null, so every public
    // field is set exactly once and never null.
    this.rootView = rootView;
    this.TextCountAppUser = TextCountAppUser;
    this.TextCountVirtualUser = TextCountVirtualUser;
    this.imgDelete = imgDelete;
    this.imgFaceBuy = imgFaceBuy;
    this.imgRight1 = imgRight1;
    this.imgVideoBuy = imgVideoBuy;
    this.layoutCountAppUser = layoutCountAppUser;
    this.layoutCountVirtualUser = layoutCountVirtualUser;
    this.layoutDetail = layoutDetail;
    this.layoutItem = layoutItem;
    this.layoutManageResident = layoutManageResident;
    this.layoutResident = layoutResident;
    this.textRoom = textRoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRoomsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The layout root's layout_ attributes are then not resolved
    // into LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRoomsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added manually when attachToParent is
    // true. Either way bind gets the inflated root, not the parent. Passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_my_rooms_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRoomsNewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labeled block to the shared error path. Because id is
    // reassigned before each search, it always holds the ID of the view whose lookup just returned
    // null.
    missingId: {
      // Lookups start with the two capitalised text views and then follow the field declaration
      // order. For example, if imgFaceBuy and textRoom were both absent, the search would stop at
      // imgFaceBuy and report it.
      id = R.id.TextCountAppUser;
      TextView TextCountAppUser = ViewBindings.findChildViewById(rootView, id);
      if (TextCountAppUser == null) {
        break missingId;
      }

      id = R.id.TextCountVirtualUser;
      TextView TextCountVirtualUser = ViewBindings.findChildViewById(rootView, id);
      if (TextCountVirtualUser == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgFaceBuy;
      ImageView imgFaceBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceBuy == null) {
        break missingId;
      }

      id = R.id.imgRight1;
      ImageView imgRight1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRight1 == null) {
        break missingId;
      }

      id = R.id.imgVideoBuy;
      ImageView imgVideoBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoBuy == null) {
        break missingId;
      }

      id = R.id.layoutCountAppUser;
      RelativeLayout layoutCountAppUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountAppUser == null) {
        break missingId;
      }

      id = R.id.layoutCountVirtualUser;
      RelativeLayout layoutCountVirtualUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountVirtualUser == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutManageResident;
      RelativeLayout layoutManageResident = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageResident == null) {
        break missingId;
      }

      id = R.id.layoutResident;
      RelativeLayout layoutResident = ViewBindings.findChildViewById(rootView, id);
      if (layoutResident == null) {
        break missingId;
      }

      id = R.id.textRoom;
      TextView textRoom = ViewBindings.findChildViewById(rootView, id);
      if (textRoom == null) {
        break missingId;
      }

      // Only runs after all thirteen checks pass. The cast to RelativeLayout throws if bind was
      // handed a root of another type.
      return new ItemMyRoomsNewBinding((RelativeLayout) rootView, TextCountAppUser,
          TextCountVirtualUser, imgDelete, imgFaceBuy, imgRight1, imgVideoBuy, layoutCountAppUser,
          layoutCountVirtualUser, layoutDetail, layoutItem, layoutManageResident, layoutResident,
          textRoom);
    }
    // Reached solely by a break. The ID left in id is resolved to its resource name so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
