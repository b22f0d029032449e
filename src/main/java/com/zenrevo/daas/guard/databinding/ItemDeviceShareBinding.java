/*
 * Keeps typed references to the item_device_share layout: a CheckBox, a RoundedImageView from the
 * makeramen library and two text views, under a LinearLayout root. inflate builds the view tree,
 * and bind resolves the four children in order. bind returns a binding only when every child is
 * present; otherwise it throws with the missing ID's resource name.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDeviceShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform CheckBox, whereas the device-manage item uses an AppCompatCheckBox, though both
   * layouts use the ID checkbox. The lookup searches only below this root, so the shared ID does
   * not reach into other layouts.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvTimeEffective;

  private ItemDeviceShareBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RoundedImageView ivHead, @NonNull TextView tvAccount,
      @NonNull TextView tvTimeEffective) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivHead = ivHead;
    this.tvAccount = tvAccount;
    this.tvTimeEffective = tvTimeEffective;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // This ID mixes case (iv_Head), and the lookup must use the exact constant name. It fills
      // the field ivHead.
      id = R.id.iv_Head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_time_effective;
      TextView tvTimeEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEffective == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if bind is given a view whose root
      // has a different type.
      return new ItemDeviceShareBinding((LinearLayout) rootView, checkbox, ivHead, tvAccount,
          tvTimeEffective);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
