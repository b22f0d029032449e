/*
 * Gives typed, non-null references to the views of the activity_open_record layout, including a
 * RecyclerView, a SwipeRefreshLayout and an included top bar. Both inflate overloads pass the
 * inflated root to bind. bind looks up the required ids in a fixed order and wraps the include in
 * a BaseTopBinding. It constructs the binding only when no id is missing; otherwise it throws with
 * the first missing id's resource name.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityOpenRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to RelativeLayout, so the layout's outermost
   * view must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutRoom;

  @NonNull
  public final LinearLayout layoutTerm;

  /**
   * Nested binding for the included top bar; the views inside that include are reached through
   * this object.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textRoom;

  @NonNull
  public final TextView textStyle;

  @NonNull
  public final TextView textTerm;

  /**
   * Private; bind calls it only after every lookup has succeeded, so no field is ever null.
   */
  private ActivityOpenRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout1, @NonNull LinearLayout layoutNoData,
      @NonNull RelativeLayout layoutRoom, @NonNull LinearLayout layoutTerm,
      @NonNull BaseTopBinding layoutTop, @NonNull LinearLayout layoutType,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textRoom, @NonNull TextView textStyle, @NonNull TextView textTerm) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layoutNoData = layoutNoData;
    this.layoutRoom = layoutRoom;
    this.layoutTerm = layoutTerm;
    this.layoutTop = layoutTop;
    this.layoutType = layoutType;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textRoom = textRoom;
    this.textStyle = textStyle;
    this.textTerm = textTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // rather than parent; parent still provides matching layout params, and attaching happens by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.activity_open_record, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenRecordBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching and breaks out of this labeled block on null. That
    // bypasses the return, so control reaches the throw with id naming the first view that was
    // absent.
    missingId: {
      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutRoom;
      RelativeLayout layoutRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoom == null) {
        break missingId;
      }

      id = R.id.layoutTerm;
      LinearLayout layoutTerm = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerm == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // A plain View because it is the root of an included layout, which is wrapped on the next
      // line.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs before layoutType and the later ids are looked up, so any exception thrown by
      // BaseTopBinding.bind leaves those ids unchecked.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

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

      id = R.id.textRoom;
      TextView textRoom = ViewBindings.findChildViewById(rootView, id);
      if (textRoom == null) {
        break missingId;
      }

      id = R.id.textStyle;
      TextView textStyle = ViewBindings.findChildViewById(rootView, id);
      if (textStyle == null) {
        break missingId;
      }

      id = R.id.textTerm;
      TextView textTerm = ViewBindings.findChildViewById(rootView, id);
      if (textTerm == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new ActivityOpenRecordBinding((RelativeLayout) rootView, layout1, layoutNoData,
          layoutRoom, layoutTerm, binding_layoutTop, layoutType, recyclerView, swipeRefreshLayout,
          textRoom, textStyle, textTerm);
    }
    // Example: if layout1 and layoutNoData are found but layoutRoom is not, id equals
    // R.id.layoutRoom and the message ends with its name in package:id/layoutRoom form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
