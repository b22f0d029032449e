/*
 * Wraps the adapter_scene layout so callers get its six required child views as typed fields
 * instead of looking each one up again. Both inflate overloads read the layout and pass the tree
 * to bind. bind can also be called on a view inflated elsewhere. It finds every child by ID in a
 * fixed order and throws if any is absent or if the root is not a LinearLayout.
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

public final class AdapterSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowIconUrl;

  @NonNull
  public final ImageView ivset;

  /**
   * Despite its name, this is a TextView found under R.id.root, not the layout root; the outer
   * LinearLayout comes from getRoot.
   */
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tvCopyId;

  @NonNull
  public final TextView tvEntityName;

  @NonNull
  public final TextView tvstate;

  private AdapterSceneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowIconUrl,
      @NonNull ImageView ivset, @NonNull TextView root, @NonNull TextView tvCopyId,
      @NonNull TextView tvEntityName, @NonNull TextView tvstate) {
    this.rootView = rootView;
    this.ivArrowIconUrl = ivArrowIconUrl;
    this.ivset = ivset;
    this.root = root;
    this.tvCopyId = tvCopyId;
    this.tvEntityName = tvEntityName;
    this.tvstate = tvstate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so the parent only supplies layout
    // parameters. When attachToParent is true the parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.adapter_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming exactly the
    // missing view. If tvstate is absent, the thrown message names the tvstate resource. Only the
    // first missing ID in this order is reported.
    missingId: {
      id = R.id.ivArrowIconUrl;
      ImageView ivArrowIconUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIconUrl == null) {
        break missingId;
      }

      id = R.id.ivset;
      ImageView ivset = ViewBindings.findChildViewById(rootView, id);
      if (ivset == null) {
        break missingId;
      }

      id = R.id.root;
      TextView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvCopyId;
      TextView tvCopyId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyId == null) {
        break missingId;
      }

      id = R.id.tvEntityName;
      TextView tvEntityName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntityName == null) {
        break missingId;
      }

      id = R.id.tvstate;
      TextView tvstate = ViewBindings.findChildViewById(rootView, id);
      if (tvstate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new AdapterSceneBinding((LinearLayout) rootView, ivArrowIconUrl, ivset, root,
          tvCopyId, tvEntityName, tvstate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
