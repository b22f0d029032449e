/*
 * Binds the adapter_multi_control layout, whose root is a SwipeMenuLayout, to a delete button, an
 * image and three FontTextViews. The inflate methods create the tree and pass it to bind, which
 * throws before construction if any required child is absent.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class AdapterMultiControlBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView image;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than by
   * looking up an id.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final FontTextView tvDeviceName;

  @NonNull
  public final FontTextView tvDpName;

  @NonNull
  public final FontTextView tvLocation;

  private AdapterMultiControlBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageView image, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull FontTextView tvDeviceName, @NonNull FontTextView tvDpName,
      @NonNull FontTextView tvLocation) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.image = image;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDeviceName = tvDeviceName;
    this.tvDpName = tvDpName;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMultiControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMultiControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by addView only when requested, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_multi_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMultiControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The resource id is btn_delete while the field is btnDelete, so a failure at this step
      // reports btn_delete.
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root itself is the swipe layout. If the
      // root is some other type, this cast throws a ClassCastException before the text views are
      // searched.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tvDeviceName;
      FontTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDpName;
      FontTextView tvDpName = ViewBindings.findChildViewById(rootView, id);
      if (tvDpName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      FontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new AdapterMultiControlBinding((SwipeMenuLayout) rootView, btnDelete, image,
          swipeMenuLayout, tvDeviceName, tvDpName, tvLocation);
    }
    // Only the first missing view is reported. For example, with btnDelete, image and tvDeviceName
    // present but tvDpName absent, id is left at the tvDpName id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
