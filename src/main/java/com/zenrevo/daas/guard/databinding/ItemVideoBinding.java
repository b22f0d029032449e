/*
 * Binds the item_video layout, whose root is a RelativeLayout, to six typed child fields. The
 * inflate overloads inflate the layout and forward its root to bind. bind searches for the
 * children in declaration order and builds the binding only when all six are present. Otherwise it
 * throws an exception carrying the resource name of the first one not found.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class ItemVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. bind casts the supplied root to this type, so any
   * other root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutCom;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final TextView textComName;

  /**
   * Uses the shared FontTextView class, so the view at textName must be that class or a subclass,
   * or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final FontTextView textName;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textValid;

  private ItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutCom,
      @NonNull LinearLayout layoutLocation, @NonNull TextView textComName,
      @NonNull FontTextView textName, @NonNull TextView textPosition, @NonNull TextView textValid) {
    this.rootView = rootView;
    this.layoutCom = layoutCom;
    this.layoutLocation = layoutLocation;
    this.textComName = textComName;
    this.textName = textName;
    this.textPosition = textPosition;
    this.textValid = textValid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root receives no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only path to a successful return, and leaving it early always leads
    // to the throw below.
    missingId: {
      id = R.id.layoutCom;
      LinearLayout layoutCom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCom == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.textComName;
      TextView textComName = ViewBindings.findChildViewById(rootView, id);
      if (textComName == null) {
        break missingId;
      }

      id = R.id.textName;
      FontTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.textValid;
      TextView textValid = ViewBindings.findChildViewById(rootView, id);
      if (textValid == null) {
        break missingId;
      }

      return new ItemVideoBinding((RelativeLayout) rootView, layoutCom, layoutLocation, textComName,
          textName, textPosition, textValid);
    }
    // id still holds the value set just before the failed lookup, so the message reports that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
