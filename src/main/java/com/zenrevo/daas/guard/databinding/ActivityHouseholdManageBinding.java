/*
 * Maps the activity_household_manage layout, whose root must be a RelativeLayout, onto typed
 * fields: a Button, a LinearLayout, a nested BaseTopBinding and a RecyclerView. Callers get an
 * instance from inflate or bind. bind checks btnInvite, layoutNoData, layoutTop and recyclerView
 * in that order and builds the object only if all four exist; otherwise it throws with the first
 * missing id's name.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityHouseholdManageBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type. bind's cast fails with
   * ClassCastException for any other root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityHouseholdManageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnInvite, @NonNull LinearLayout layoutNoData,
      @NonNull BaseTopBinding layoutTop, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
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
  public static ActivityHouseholdManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseholdManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only to get layout parameters. The root is added below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_household_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseholdManageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnInvite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      // Must be a LinearLayout in this layout. A view with this id but of another class fails on
      // the assignment instead of being reported as missing.
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested binding is built before recyclerView is searched, but a missing recyclerView
      // still makes the whole call throw.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityHouseholdManageBinding((RelativeLayout) rootView, btnInvite, layoutNoData,
          binding_layoutTop, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
