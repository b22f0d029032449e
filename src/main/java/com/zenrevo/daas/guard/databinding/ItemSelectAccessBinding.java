/*
 * Gives typed access to the item_select_access layout: a RelativeLayout root, one button and two
 * text views. inflate creates the view tree and calls bind, which finds the three children by id
 * in order. bind returns a holder whose fields are all non-null, or throws naming the first
 * missing id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ItemSelectAccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textValidPeriod;

  private ItemSelectAccessBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOpen,
      @NonNull TextView textName, @NonNull TextView textValidPeriod) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.textName = textName;
    this.textValidPeriod = textValidPeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attachment is a separate addView step,
    // so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.item_select_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If btnOpen is missing, id stays R.id.btnOpen and textName and textValidPeriod are not
    // searched.
    missingId: {
      id = R.id.btnOpen;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textValidPeriod;
      TextView textValidPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textValidPeriod == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout can pass all three lookups yet fail this cast with
      // ClassCastException.
      return new ItemSelectAccessBinding((RelativeLayout) rootView, btnOpen, textName,
          textValidPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
