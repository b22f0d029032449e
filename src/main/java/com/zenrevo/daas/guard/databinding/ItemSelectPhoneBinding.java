/*
 * Gives typed access to four required children of the item_select_phone layout: an ImageView, a
 * RelativeLayout and two TextViews under a RelativeLayout root. inflate builds the tree and passes
 * its root to bind. bind resolves each child by ID and throws NullPointerException naming the
 * first one it cannot find.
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

public final class ItemSelectPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  private ItemSelectPhoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPhone,
      @NonNull RelativeLayout layoutItem, @NonNull TextView textName,
      @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.imgPhone = imgPhone;
    this.layoutItem = layoutItem;
    this.textName = textName;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // own layout size attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups go in the order imgPhone, layoutItem, textName, textPhone. When more than one
      // view is absent, the error names the earliest in that order.
      id = R.id.imgPhone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Otherwise ClassCastException is thrown, even
      // though all four children were found.
      return new ItemSelectPhoneBinding((RelativeLayout) rootView, imgPhone, layoutItem, textName,
          textPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
