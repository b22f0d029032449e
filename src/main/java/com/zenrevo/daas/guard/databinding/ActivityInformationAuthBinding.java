/*
 * Wraps the activity_information_auth layout, rooted in a RelativeLayout, exposing a Button, a
 * RelativeLayout, a nested BaseTopBinding and a RecyclerView. bind looks up btnKeyApply,
 * layoutNoData, layoutTop and recyclerView in that order and wraps the layoutTop view in its own
 * binding. It returns an instance only when all four are found; otherwise it throws with the first
 * missing id's name.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityInformationAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKeyApply;

  /**
   * Must be a RelativeLayout in this layout. A view with this id but of another class makes the
   * assignment in bind throw ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityInformationAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnKeyApply, @NonNull RelativeLayout layoutNoData,
      @NonNull BaseTopBinding layoutTop, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnKeyApply = btnKeyApply;
    this.layoutNoData = layoutNoData;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after being inflated detached.
   */
  @NonNull
  public static ActivityInformationAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_information_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationAuthBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnKeyApply;
      Button btnKeyApply = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyApply == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Found as a plain View and then handed to BaseTopBinding.bind. Only the resulting binding
      // is stored.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if only btnKeyApply is absent, nothing after it is searched and the message names
      // btnKeyApply. When all four lookups succeed, the cast root and the found views become the
      // fields.
      return new ActivityInformationAuthBinding((RelativeLayout) rootView, btnKeyApply,
          layoutNoData, binding_layoutTop, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
