/*
 * Binds the seven child views of the item_my_invitation layout to public final fields, from
 * imgDelete through textType. The inflate overloads create the layout and pass its root to bind,
 * while bind alone serves a root inflated elsewhere. bind looks up each view in turn and
 * constructs the instance only once all are found. Otherwise it throws, naming the first ID that
 * did not resolve.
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

public final class ItemMyInvitationBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout. Every other field is a descendant of it
   * found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textDeadline;

  @NonNull
  public final FontTextView textPwd;

  @NonNull
  public final TextView textType;

  private ItemMyInvitationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull RelativeLayout layoutItem, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView textDeadline, @NonNull FontTextView textPwd, @NonNull TextView textType) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.layoutItem = layoutItem;
    this.text1 = text1;
    this.text2 = text2;
    this.textDeadline = textDeadline;
    this.textPwd = textPwd;
    this.textType = textType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. Layout params from the root's layout_
    // attributes are not applied because no parent exists to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, and addView is called separately, so the same inflated root
    // reaches bind either way. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInvitationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a single exit for every failed lookup. id is always assigned
    // just before its search, so after a break it names the view that was missing.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textDeadline;
      TextView textDeadline = ViewBindings.findChildViewById(rootView, id);
      if (textDeadline == null) {
        break missingId;
      }

      id = R.id.textPwd;
      FontTextView textPwd = ViewBindings.findChildViewById(rootView, id);
      if (textPwd == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. bind called on any other view type
      // throws here, after all seven lookups have succeeded.
      return new ItemMyInvitationBinding((RelativeLayout) rootView, imgDelete, layoutItem, text1,
          text2, textDeadline, textPwd, textType);
    }
    // Only a break reaches this point. The resource name, not the raw integer, goes into the
    // message so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
