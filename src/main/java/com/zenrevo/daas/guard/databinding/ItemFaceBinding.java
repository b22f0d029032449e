/*
 * Holds typed references to the item_face layout: a RelativeLayout root with a LinearLayout
 * container, an inner RelativeLayout, two text views and a plain View named vLine. The inflate
 * overloads produce the root and hand it to bind. bind resolves the five children in order and
 * constructs the binding, or throws a NullPointerException with the resource name of the first
 * absent ID.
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

public final class ItemFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDevice;

  /**
   * Found by ID below the root, so it is a different object from the one getRoot returns, even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final FontTextView textComName;

  @NonNull
  public final TextView textDeadline;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  private ItemFaceBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutDevice,
      @NonNull RelativeLayout layoutItem, @NonNull FontTextView textComName,
      @NonNull TextView textDeadline, @NonNull View vLine) {
    this.rootView = rootView;
    this.layoutDevice = layoutDevice;
    this.layoutItem = layoutItem;
    this.textComName = textComName;
    this.textDeadline = textDeadline;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into LayoutParams, so the
    // caller must supply params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutDevice;
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.textComName;
      FontTextView textComName = ViewBindings.findChildViewById(rootView, id);
      if (textComName == null) {
        break missingId;
      }

      id = R.id.textDeadline;
      TextView textDeadline = ViewBindings.findChildViewById(rootView, id);
      if (textDeadline == null) {
        break missingId;
      }

      // This is the last lookup, so a missing vLine is reported only when the four views before it
      // were all found.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemFaceBinding((RelativeLayout) rootView, layoutDevice, layoutItem, textComName,
          textDeadline, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
