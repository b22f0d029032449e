/*
 * Holds typed references to the adapter_inviteothersphone row: an ImageView named checkbox, two
 * TextViews and a plain View inside a LinearLayout root. Instances come only from bind, reached
 * directly or through inflate, and every field is final, so the references stay fixed to the one
 * view tree they were bound from.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class AdapterInviteothersphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, which has no checked state of its own, so any selection has to be
   * tracked and drawn by the caller.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View view;

  private AdapterInviteothersphoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView tvPhone, @NonNull TextView tvUsername,
      @NonNull View view) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvPhone = tvPhone;
    this.tvUsername = tvUsername;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInviteothersphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInviteothersphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_inviteothersphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInviteothersphoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The four lookups run in the order checkbox, tvPhone, tvUsername, view. A missing tvPhone,
    // for example, leaves id at R.id.tvPhone and skips the last two searches.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AdapterInviteothersphoneBinding((LinearLayout) rootView, checkbox, tvPhone,
          tvUsername, view);
    }
    // getResourceName turns the int id back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
