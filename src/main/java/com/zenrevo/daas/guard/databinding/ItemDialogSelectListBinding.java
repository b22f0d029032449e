/*
 * Binds the item_dialog_select_list layout, a RelativeLayout root holding one TextView. bind looks
 * up textContent and either wraps it with the root or throws a NullPointerException naming that
 * ID.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ItemDialogSelectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textContent;

  private ItemDialogSelectListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no layout params from a parent; the caller attaches it if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching is the next step, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure reports this ID, as a name ending in id/textContent.
      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a RelativeLayout.
      return new ItemDialogSelectListBinding((RelativeLayout) rootView, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
