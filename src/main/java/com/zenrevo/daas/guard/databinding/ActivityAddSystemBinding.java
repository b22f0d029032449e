/*
 * Wraps the activity_add_system layout in a binding with one field per child: its LinearLayout
 * root holds the layoutTop child and two LinearLayout children, llKNX and llMICA. bind checks the
 * three children in order and throws, naming the first id that is missing. The inflate overloads
 * simply inflate and then call bind.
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

public final class ActivityAddSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final LinearLayout llKNX;

  @NonNull
  public final LinearLayout llMICA;

  private ActivityAddSystemBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopBinding layoutTop, @NonNull LinearLayout llKNX,
      @NonNull LinearLayout llMICA) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llKNX = llKNX;
    this.llMICA = llMICA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_add_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSystemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // If llMICA alone is missing, the block exits after two successful lookups and one nested
    // bind, with id equal to R.id.llMICA, which is what the message reports.
    missingId: {
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.llKNX;
      LinearLayout llKNX = ViewBindings.findChildViewById(rootView, id);
      if (llKNX == null) {
        break missingId;
      }

      id = R.id.llMICA;
      LinearLayout llMICA = ViewBindings.findChildViewById(rootView, id);
      if (llMICA == null) {
        break missingId;
      }

      return new ActivityAddSystemBinding((LinearLayout) rootView, binding_layoutTop, llKNX,
          llMICA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
