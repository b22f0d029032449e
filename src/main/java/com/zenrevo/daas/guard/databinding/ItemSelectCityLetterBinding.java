/*
 * Gives typed access to three required children of the item_select_city_letter layout: two
 * TextViews and a LinearLayout. inflate builds the tree and hands its root to bind. bind looks up
 * each child by ID under that root and throws on the first one missing, so every field of a built
 * instance is non-null.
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

public final class ItemSelectCityLetterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.country_name, so renaming that ID in the layout means changing the lookup in
   * bind as well.
   */
  @NonNull
  public final TextView countryName;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textName;

  private ItemSelectCityLetterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countryName, @NonNull LinearLayout layoutItem,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.layoutItem = layoutItem;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_city_letter, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityLetterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so the failure path can name whichever view was
      // missing. country_name is checked first.
      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemSelectCityLetterBinding((RelativeLayout) rootView, countryName, layoutItem,
          textName);
    }
    // getResourceName turns the integer ID into its full resource name for the message. It throws
    // instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
