/*
 * Binds the adapter_sceneit layout, the widest binding shown, with eight required children under a
 * RelativeLayout root. inflate reads the layout and hands it to bind. bind resolves each ID in
 * order and either constructs the instance or throws naming the first absent ID. It expects a
 * RelativeLayout root, unlike the LinearLayout roots of most sibling bindings.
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

public final class AdapterSceneitBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns a RelativeLayout and callers can use its layout
   * parameters without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowIconUrl;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivset;

  /**
   * A TextView found under R.id.root, not the layout root; the outer RelativeLayout is only
   * reachable through getRoot.
   */
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tvEntityName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvstate;

  /**
   * Held as plain View, so any widget carrying R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private AdapterSceneitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowIconUrl, @NonNull ImageView ivCircle, @NonNull ImageView ivset,
      @NonNull TextView root, @NonNull TextView tvEntityName, @NonNull TextView tvName,
      @NonNull TextView tvstate, @NonNull View view) {
    this.rootView = rootView;
    this.ivArrowIconUrl = ivArrowIconUrl;
    this.ivCircle = ivCircle;
    this.ivset = ivset;
    this.root = root;
    this.tvEntityName = tvEntityName;
    this.tvName = tvName;
    this.tvstate = tvstate;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSceneitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after this call. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.adapter_sceneit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in field order, each setting id first. If ivset and tvName are both
    // missing, the exception names ivset, the earlier of the two, and tvName is never looked up.
    missingId: {
      id = R.id.ivArrowIconUrl;
      ImageView ivArrowIconUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIconUrl == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivset;
      ImageView ivset = ViewBindings.findChildViewById(rootView, id);
      if (ivset == null) {
        break missingId;
      }

      // Looks for a descendant with R.id.root. The outer RelativeLayout is not a candidate,
      // because the search skips the view it starts from.
      id = R.id.root;
      TextView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvEntityName;
      TextView tvEntityName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntityName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvstate;
      TextView tvstate = ViewBindings.findChildViewById(rootView, id);
      if (tvstate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null. Passing a LinearLayout or any other
      // non-RelativeLayout root throws ClassCastException here rather than at a lookup.
      return new AdapterSceneitBinding((RelativeLayout) rootView, ivArrowIconUrl, ivCircle, ivset,
          root, tvEntityName, tvName, tvstate, view);
    }
    // Turns the failing numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
