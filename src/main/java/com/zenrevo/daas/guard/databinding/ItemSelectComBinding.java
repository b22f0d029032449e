/*
 * Gives typed access to the item_select_com layout, whose RelativeLayout root holds a nested
 * RelativeLayout and two TextViews. inflate builds the tree and passes its root to bind. bind
 * resolves the three children by ID in order and throws, naming the first missing one, so a
 * returned instance holds every view.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ItemSelectComBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child RelativeLayout found by ID and separate from rootView, because findChildViewById looks
   * only below the root.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textName;

  private ItemSelectComBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutItem, @NonNull TextView textDistance,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.textDistance = textDistance;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root while attach stays false, so the inflater
    // returns the root that bind needs.
    View root = inflater.inflate(R.layout.item_select_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectComBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If layoutItem is missing, id still holds R.id.layoutItem when the break runs, and the
      // later lookups are skipped.
      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.textDistance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemSelectComBinding((RelativeLayout) rootView, layoutItem, textDistance,
          textName);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
