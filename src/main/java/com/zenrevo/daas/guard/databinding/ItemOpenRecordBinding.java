/*
 * Binds the four child views of the item_open_record layout (imgAvatar, textAccount, textName,
 * textTime) to public final fields. The inflate overloads create the layout and hand its root to
 * bind, which also accepts a root inflated elsewhere. bind constructs the instance only when all
 * four are found and otherwise throws, naming the first missing ID.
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

public final class ItemOpenRecordBinding implements ViewBinding {
  /**
   * Layout root as received by bind and cast to RelativeLayout. getRoot returns it, and the four
   * view fields lie beneath it.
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

  private ItemOpenRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAvatar,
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
  public static ItemOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes stay unresolved
    // until the view joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand after inflating, so bind always receives the layout root.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_open_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the first null result leaves id naming that view.
    // If textName is missing, textTime is never looked up.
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

      return new ItemOpenRecordBinding((RelativeLayout) rootView, imgAvatar, textAccount, textName,
          textTime);
    }
    // Reached only after a break. It resolves the stored ID to its resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
