/*
 * Gives typed access to the views of the item_mine_mymessage layout, so a list item or screen can
 * reach them without its own lookups. Either inflate overload creates the layout and hands its
 * root to bind, or a caller passes an already inflated root to bind directly. bind resolves all
 * seven child views and builds an instance only when every one is found. If any is absent, it
 * throws an exception that names the first missing ID.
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

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class ItemMineMymessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final RelativeLayout layoutSurname;

  @NonNull
  public final FontTextView textName;

  @NonNull
  public final TextView textSurname;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewLine;

  private ItemMineMymessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDot,
      @NonNull RelativeLayout layoutItem, @NonNull RelativeLayout layoutSurname,
      @NonNull FontTextView textName, @NonNull TextView textSurname, @NonNull TextView textTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.layoutItem = layoutItem;
    this.layoutSurname = layoutSurname;
    this.textName = textName;
    this.textSurname = textSurname;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMymessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to build LayoutParams
    // from, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMymessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterwards, so bind
    // receives the inflated root rather than the parent that inflate would return on attach. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_mine_mymessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMymessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first ID
    // not found. Views are checked in field order: if textSurname and viewLine were both absent,
    // the message would name textSurname.
    missingId: {
      id = R.id.imgDot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutSurname;
      RelativeLayout layoutSurname = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurname == null) {
        break missingId;
      }

      id = R.id.textName;
      FontTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textSurname;
      TextView textSurname = ViewBindings.findChildViewById(rootView, id);
      if (textSurname == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMineMymessageBinding((RelativeLayout) rootView, imgDot, layoutItem,
          layoutSurname, textName, textSurname, textTitle, viewLine);
    }
    // Reached only through a break. It turns the numeric ID into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
