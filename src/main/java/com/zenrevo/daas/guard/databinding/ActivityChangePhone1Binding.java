/*
 * Exposes the views of the activity_change_phone1 layout as typed fields: a root LinearLayout, a
 * confirm Button, and the included top section as a nested BaseTopBinding. Both inflate methods
 * end in bind. bind resolves every required child by id, so an instance exists only once all of
 * them were found.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityChangePhone1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final BaseTopBinding layoutTop;

  private ActivityChangePhone1Binding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull BaseTopBinding layoutTop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhone1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhone1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout parameters. The view is attached on
    // the next line instead, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_phone1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhone1Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The included section's root view is handed to BaseTopBinding.bind, so the field holds that
      // binding rather than the bare View.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      return new ActivityChangePhone1Binding((LinearLayout) rootView, btnConfirm,
          binding_layoutTop);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, a layout lacking layoutTop yields a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
