/*
 * Binds the activity_home_problem layout. inflate builds the view tree, and bind finds the root's
 * required children, wrapping the one with id layoutTop in its own BaseTopBinding before looking
 * up the rest. An instance is made only when all three are found; otherwise bind throws, naming
 * the first missing id.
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

public final class ActivityHomeProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding made from the view with id layoutTop, not that view itself.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final LinearLayout llroot;

  @NonNull
  public final RecyclerView myRecy;

  private ActivityHomeProblemBinding(@NonNull LinearLayout rootView,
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
  public static ActivityHomeProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand, so bind receives the layout root
    // itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_home_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeProblemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.layoutTop;
      // Looked up as a plain View because it is only passed on to BaseTopBinding.bind. That call
      // runs before llroot and myRecy are searched, so anything it throws leaves this method
      // first.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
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

      return new ActivityHomeProblemBinding((LinearLayout) rootView, binding_layoutTop, llroot,
          myRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
