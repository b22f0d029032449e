/*
 * Gives typed access to the views of the activity_home_problem_item layout: a nested
 * BaseTopBinding for the child with id layoutTop, the LinearLayout llroot and the RecyclerView
 * myRecy. Both inflate overloads end in bind, which requires all three. If one is absent, bind
 * throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityHomeProblemItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the layout root to be a LinearLayout, or the cast there
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final LinearLayout llroot;

  @NonNull
  public final RecyclerView myRecy;

  private ActivityHomeProblemItemBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopBinding layoutTop, @NonNull LinearLayout llroot,
      @NonNull RecyclerView myRecy) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llroot = llroot;
    this.myRecy = myRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeProblemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the returned
    // root is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeProblemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_problem_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeProblemItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Built as soon as the layoutTop view is found, ahead of the other lookups. If llroot is
      // then absent, this nested binding is discarded along with everything else.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.llroot;
      LinearLayout llroot = ViewBindings.findChildViewById(rootView, id);
      if (llroot == null) {
        break missingId;
      }

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      return new ActivityHomeProblemItemBinding((LinearLayout) rootView, binding_layoutTop, llroot,
          myRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking myRecy passes the first two checks and leaves the block with id
    // equal to R.id.myRecy. The message then ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
