/*
 * Binds the adapter_sceneicon layout, exposing two images, a label, a plain view and a nested
 * LinearLayout under a LinearLayout root. inflate delegates to bind, which resolves the five child
 * IDs in order. Two distinct layouts share the rootView name, so the real root and the child found
 * by R.id.root_view must not be confused.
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

public final class AdapterSceneiconBinding implements ViewBinding {
  /**
   * The actual layout root, returned by getRoot; named with a trailing underscore because the
   * public rootView field is taken.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivArrowIconUrl;

  @NonNull
  public final ImageView ivCircle;

  /**
   * A child LinearLayout found under R.id.root_view, not the layout root; it is a different object
   * from what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  private AdapterSceneiconBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView ivArrowIconUrl, @NonNull ImageView ivCircle,
      @NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull View view) {
    this.rootView_ = rootView_;
    this.ivArrowIconUrl = ivArrowIconUrl;
    this.ivCircle = ivCircle;
    this.rootView = rootView;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterSceneiconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_sceneicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneiconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches beneath the given view and skips the view itself. R.id.root_view
    // therefore has to be on a descendant, and the outer root is never matched even if it carries
    // that ID.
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

      id = R.id.root_view;
      // Named rootView1 because the method parameter already uses rootView.
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The parameter becomes the private root, and rootView1 becomes the public rootView field.
      // Swapping them would make getRoot return the inner layout.
      return new AdapterSceneiconBinding((LinearLayout) rootView, ivArrowIconUrl, ivCircle,
          rootView1, tvName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
