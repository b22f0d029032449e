/*
 * Binds the poisearch_item layout, whose root is a LinearLayout holding one TextView with id
 * locationpois_name, exposed as locationpoisName. The inflate overloads build the tree and pass it
 * to bind. bind finds that child below the root and returns an instance holding both, or throws a
 * NullPointerException naming the id if it is absent.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class PoisearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationpoisName;

  /**
   * Private; bind is the only caller, and it passes the cast root and the found TextView.
   */
  private PoisearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationpoisName) {
    this.rootView = rootView;
    this.locationpoisName = locationpoisName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoisearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoisearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself, which bind casts. Attaching is
    // done afterwards with addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.poisearch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoisearchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.locationpois_name;
      TextView locationpoisName = ViewBindings.findChildViewById(rootView, id);
      if (locationpoisName == null) {
        break missingId;
      }

      // Reached only once the TextView is found. The cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new PoisearchItemBinding((LinearLayout) rootView, locationpoisName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
