/*
 * Binds the item_video_record layout, rooted in a RelativeLayout, to four typed views. Either
 * inflate overload inflates the layout and calls bind. bind looks up the image view and three text
 * views in turn and throws with the resource name of the first missing one. Otherwise it builds
 * the binding around the root.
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

public final class ItemVideoRecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  private ItemVideoRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull TextView textAccount, @NonNull TextView textName, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.textAccount = textAccount;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because adding the view
    // separately keeps root pointing at the inflated layout rather than at parent.
    View root = inflater.inflate(R.layout.item_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRecordBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this block early is the only way to reach the throw, and id is assigned before every
    // lookup, so it is always set there.
    missingId: {
      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.textAccount;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new ItemVideoRecordBinding((RelativeLayout) rootView, imgAvatar, textAccount, textName,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
