/*
 * Gives typed access to the item_sku layout: a RelativeLayout, a LinearLayout and three TextViews
 * under a RelativeLayout root. inflate builds the tree and passes its root to bind. bind resolves
 * the five children by ID in a fixed order and throws NullPointerException naming the first one
 * absent, so a built instance has every field set.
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

import com.zenrevo.daas.guard.R;

public final class ItemSkuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUnitPrice;

  private ItemSkuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutItem,
      @NonNull LinearLayout layoutPrice, @NonNull TextView textPrice, @NonNull TextView textTitle,
      @NonNull TextView textUnitPrice) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.layoutPrice = layoutPrice;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
    this.textUnitPrice = textUnitPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as the single exit for failures. Every null lookup breaks out and
    // skips the return, while id keeps the ID whose lookup failed.
    missingId: {
      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textUnitPrice;
      TextView textUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (textUnitPrice == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The root cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ItemSkuBinding((RelativeLayout) rootView, layoutItem, layoutPrice, textPrice,
          textTitle, textUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
