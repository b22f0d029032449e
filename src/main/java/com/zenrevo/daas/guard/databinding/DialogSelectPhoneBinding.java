/*
 * Binds the dialog_select_phone layout, a RelativeLayout root with an ImageView imgClose and a
 * MaxHeightRecyclerView recyclerView, to one object with final fields. Both inflate overloads hand
 * the inflated root to bind, which finds the two children in that order. It throws a
 * NullPointerException naming the first one missing, and otherwise builds the instance.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.MaxHeightRecyclerView;
import com.zenrevo.daas.guard.R;

public final class DialogSelectPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  private DialogSelectPhoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull MaxHeightRecyclerView recyclerView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, the next step adds the root to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_select_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup result is cast to MaxHeightRecyclerView, so a plain RecyclerView with this id
      // throws ClassCastException instead of returning null.
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogSelectPhoneBinding((RelativeLayout) rootView, imgClose, recyclerView);
    }
    // Example: if imgClose is present and recyclerView is not, id is R.id.recyclerView here and
    // the message ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
