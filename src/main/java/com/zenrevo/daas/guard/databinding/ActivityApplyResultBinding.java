/*
 * Gives typed access to the activity_apply_result layout, whose root bind casts to a
 * RelativeLayout. The root holds a LinearLayout, an included top bar, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads inflate the layout and then call bind, which looks up
 * these four children in order. bind either builds the instance or throws a NullPointerException
 * naming the first missing id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityApplyResultBinding implements ViewBinding {
  /**
   * The root passed to bind, cast there to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNoData;

  /**
   * A nested binding made by BaseTopBinding.bind from the view with id layoutTop, so the top bar's
   * children are reached through it.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityApplyResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNoData, @NonNull BaseTopBinding layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching, when asked, is done by addView
    // before bind, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_apply_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs only after the included view is found, and if it throws, the recyclerView and
      // swipeRefreshLayout lookups are skipped.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a RelativeLayout root
      // element.
      return new ActivityApplyResultBinding((RelativeLayout) rootView, layoutNoData,
          binding_layoutTop, recyclerView, swipeRefreshLayout);
    }
    // After a break, id holds the first missing view's id, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
