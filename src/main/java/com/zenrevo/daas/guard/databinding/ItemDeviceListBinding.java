/*
 * Holds references to the views of the item_device_list layout, rooted in a RelativeLayout.
 * Inflating leads into bind, which resolves imgSync, layout1, textName and textSync one after
 * another and hands them to the private constructor. If one is missing, bind throws with the
 * resource name of the first one not found. Field types match the lookup types, so textName is a
 * FontTextView and textSync a plain TextView.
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

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSync;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final FontTextView textName;

  @NonNull
  public final TextView textSync;

  private ItemDeviceListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSync,
      @NonNull LinearLayout layout1, @NonNull FontTextView textName, @NonNull TextView textSync) {
    this.rootView = rootView;
    this.imgSync = imgSync;
    this.layout1 = layout1;
    this.textName = textName;
    this.textSync = textSync;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params suited to that container, even when
    // the root is not attached.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup is typed: its result is assigned to an ImageView. If a view with this ID has
      // an incompatible type, the error is a ClassCastException rather than the missing-view
      // error.
      id = R.id.imgSync;
      ImageView imgSync = ViewBindings.findChildViewById(rootView, id);
      if (imgSync == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.textName;
      FontTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textSync;
      TextView textSync = ViewBindings.findChildViewById(rootView, id);
      if (textSync == null) {
        break missingId;
      }

      return new ItemDeviceListBinding((RelativeLayout) rootView, imgSync, layout1, textName,
          textSync);
    }
    // Reached only through a break, when one of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
