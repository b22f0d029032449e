/*
 * Gives typed access to the activity_my_message layout: two result panels with their red-dot
 * images, a no-data panel, an included title bar and a list. Either inflate method builds the tree
 * and passes it to bind. bind finds the eight required children in field order, turns the included
 * title into a BaseTopBinding, and constructs the binding only if none is missing. Otherwise it
 * throws with the resource name of the first id it could not find.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityMyMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRedDotApplyResult;

  @NonNull
  public final ImageView imgRedDotInviteResult;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutApplyResult;

  @NonNull
  public final LinearLayout layoutInviteResult;

  @NonNull
  public final LinearLayout layoutNoData;

  /**
   * This is a nested binding built from the view with id layoutTop, so the title's own children
   * are reached through it.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is private and called only from bind with arguments already checked for null, so every
   * field here refers to a found view or binding.
   */
  private ActivityMyMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRedDotApplyResult, @NonNull ImageView imgRedDotInviteResult,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layoutApplyResult,
      @NonNull LinearLayout layoutInviteResult, @NonNull LinearLayout layoutNoData,
      @NonNull BaseTopBinding layoutTop, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imgRedDotApplyResult = imgRedDotApplyResult;
    this.imgRedDotInviteResult = imgRedDotInviteResult;
    this.layout1 = layout1;
    this.layoutApplyResult = layoutApplyResult;
    this.layoutInviteResult = layoutInviteResult;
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
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching happens only through the addView below, so a
    // true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.activity_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the steps decides which id is reported when several are missing, because the
    // first failure breaks out before later ids are searched.
    missingId: {
      id = R.id.imgRedDotApplyResult;
      ImageView imgRedDotApplyResult = ViewBindings.findChildViewById(rootView, id);
      if (imgRedDotApplyResult == null) {
        break missingId;
      }

      id = R.id.imgRedDotInviteResult;
      ImageView imgRedDotInviteResult = ViewBindings.findChildViewById(rootView, id);
      if (imgRedDotInviteResult == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutApplyResult;
      LinearLayout layoutApplyResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyResult == null) {
        break missingId;
      }

      id = R.id.layoutInviteResult;
      LinearLayout layoutInviteResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteResult == null) {
        break missingId;
      }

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
      // The nested bind runs between the layoutTop and recyclerView checks, so the title is bound
      // even if recyclerView turns out to be missing.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMyMessageBinding((RelativeLayout) rootView, imgRedDotApplyResult,
          imgRedDotInviteResult, layout1, layoutApplyResult, layoutInviteResult, layoutNoData,
          binding_layoutTop, recyclerView);
    }
    // Example: if the tree lacks layoutInviteResult and layoutNoData, the first three lookups
    // pass, the fourth fails, and the message names only layoutInviteResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
