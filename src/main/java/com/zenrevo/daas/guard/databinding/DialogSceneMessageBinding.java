/*
 * Binds the dialog_scene_message layout, a ConstraintLayout root with three TextViews, to one
 * object whose final fields give direct access to each. Control runs from either inflate overload
 * into bind, which resolves the three ids in order. It stops at the first id not found and reports
 * it by resource name; otherwise it passes all the views to the private constructor. Each bind
 * call builds a new object for the given root, and instances share no state.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class DialogSceneMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCopyVirtualId;

  @NonNull
  public final TextView tvSceneType;

  @NonNull
  public final TextView tvVirtualId;

  private DialogSceneMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCopyVirtualId, @NonNull TextView tvSceneType,
      @NonNull TextView tvVirtualId) {
    this.rootView = rootView;
    this.tvCopyVirtualId = tvCopyVirtualId;
    this.tvSceneType = tvSceneType;
    this.tvVirtualId = tvVirtualId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSceneMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and nothing resolves its layout_ attributes
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSceneMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_scene_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSceneMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup so that, after a break, it names the missing view: with
    // tvCopyVirtualId present but tvSceneType absent, the message reports tvSceneType.
    missingId: {
      id = R.id.tvCopyVirtualId;
      TextView tvCopyVirtualId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyVirtualId == null) {
        break missingId;
      }

      id = R.id.tvSceneType;
      TextView tvSceneType = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneType == null) {
        break missingId;
      }

      id = R.id.tvVirtualId;
      TextView tvVirtualId = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualId == null) {
        break missingId;
      }

      return new DialogSceneMessageBinding((ConstraintLayout) rootView, tvCopyVirtualId,
          tvSceneType, tvVirtualId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
