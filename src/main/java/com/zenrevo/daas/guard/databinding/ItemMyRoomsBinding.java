/*
 * Maps the twelve child views of the item_my_rooms layout onto public final fields: two images,
 * three RelativeLayout containers and seven text views. The inflate overloads create the layout
 * and forward its root to bind, and bind can also be called on an already inflated root. bind
 * searches for each view in field order and reaches the private constructor only when none is
 * missing. A missing view stops the search and produces an exception naming that view's ID.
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

public final class ItemMyRoomsBinding implements ViewBinding {
  /**
   * Root view of the layout as passed to bind. getRoot returns it, and the twelve other fields are
   * all found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RelativeLayout layoutHolder;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final RelativeLayout layoutResident;

  @NonNull
  public final TextView textHolder;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPeriod;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textResident;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTerm;

  private ItemMyRoomsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgRight, @NonNull RelativeLayout layoutHolder,
      @NonNull RelativeLayout layoutItem, @NonNull RelativeLayout layoutResident,
      @NonNull TextView textHolder, @NonNull TextView textName, @NonNull TextView textPeriod,
      @NonNull TextView textPhone, @NonNull TextView textResident, @NonNull TextView textStatus,
      @NonNull TextView textTerm) {
    // The constructor is private, so instances come only from bind, which has already checked
    // every argument for null.
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgRight = imgRight;
    this.layoutHolder = layoutHolder;
    this.layoutItem = layoutItem;
    this.layoutResident = layoutResident;
    this.textHolder = textHolder;
    this.textName = textName;
    this.textPeriod = textPeriod;
    this.textPhone = textPhone;
    this.textResident = textResident;
    this.textStatus = textStatus;
    this.textTerm = textTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The root's own layout_ attributes are therefore not turned
    // into LayoutParams until the view is added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If attachToParent is true the view is added by hand, which keeps
    // the value passed to bind equal to the layout root instead of the parent. parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_my_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRoomsBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in sequence, each setting id first. The first null result breaks out with
    // id pointing at that view. For example, if layoutResident is missing, textHolder and every
    // later view are never searched, and the error names layoutResident.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      RelativeLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutResident;
      RelativeLayout layoutResident = ViewBindings.findChildViewById(rootView, id);
      if (layoutResident == null) {
        break missingId;
      }

      id = R.id.textHolder;
      TextView textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPeriod;
      TextView textPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textPeriod == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textResident;
      TextView textResident = ViewBindings.findChildViewById(rootView, id);
      if (textResident == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTerm;
      TextView textTerm = ViewBindings.findChildViewById(rootView, id);
      if (textTerm == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The cast throws ClassCastException if the
      // layout root passed in is not a RelativeLayout.
      return new ItemMyRoomsBinding((RelativeLayout) rootView, imgDelete, imgRight, layoutHolder,
          layoutItem, layoutResident, textHolder, textName, textPeriod, textPhone, textResident,
          textStatus, textTerm);
    }
    // Converts the ID left by the break into its resource name for the exception text. This is the
    // only path out of bind other than the successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
