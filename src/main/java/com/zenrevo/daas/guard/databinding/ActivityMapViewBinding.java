/*
 * Binds activity_map_view, whose only required child is the included view with id layoutTop. The
 * LinearLayout root and that nested binding are the whole state. inflate parses the layout and
 * calls bind, which throws NullPointerException naming layoutTop when it is absent.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityMapViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopBinding layoutTop;

  private ActivityMapViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopBinding layoutTop) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params. addView runs only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The found view is converted with BaseTopBinding.bind, and that result, not the view, is
      // stored.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMapViewBinding((LinearLayout) rootView, binding_layoutTop);
    }
    // Reached only when layoutTop is absent, so the message always ends in ":id/layoutTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
