/*
 * Gives typed access to the fragment_room1 layout, exposing an ImageView, a RecyclerView and a
 * RelativeLayout found beneath a RelativeLayout root. inflate hands the newly inflated root to
 * bind, adding it to a parent first only when asked. bind looks up image, recyclerView and rr in
 * that order and builds the binding, or throws naming the first absent id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class FragmentRoom1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed RelativeLayout like the root, but it is a separate view found by id; getRoot never
   * returns it.
   */
  @NonNull
  public final RelativeLayout rr;

  private FragmentRoom1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rr) {
    this.rootView = rootView;
    this.image = image;
    this.recyclerView = recyclerView;
    this.rr = rr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoom1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout itself; with attachToRoot true the inflater
    // would return parent and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.fragment_room1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoom1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Failure reports follow this order: if both image and rr are absent, only image is named in
      // the message.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, so the same recyclerView id used in
      // another layout resolves to the same integer; bind searches only beneath this rootView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rr;
      RelativeLayout rr = ViewBindings.findChildViewById(rootView, id);
      if (rr == null) {
        break missingId;
      }

      // The root cast runs last, so a tree whose root is not a RelativeLayout passes all three
      // lookups and then fails with ClassCastException.
      return new FragmentRoom1Binding((RelativeLayout) rootView, image, recyclerView, rr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
