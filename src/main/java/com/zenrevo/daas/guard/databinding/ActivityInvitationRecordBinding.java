/*
 * Binds the invitation record layout, which has three required children: the LinearLayout
 * layoutNoData, a top bar held as a nested BaseTopBinding, and a RecyclerView. inflate produces
 * the RelativeLayout root, and bind looks up the children in that order. It throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityInvitationRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNoData;

  /**
   * Nested binding created by BaseTopBinding.bind from the view with id layoutTop.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityInvitationRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNoData, @NonNull BaseTopBinding layoutTop,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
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
  public static ActivityInvitationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching happens in the next step when requested,
    // and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_invitation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationRecordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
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
      // Bound before recyclerView is looked up, so the nested binding is already built even if the
      // last lookup then fails.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.recyclerView;
      // Last required lookup; once it passes, every constructor argument is non-null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityInvitationRecordBinding((RelativeLayout) rootView, layoutNoData,
          binding_layoutTop, recyclerView);
    }
    // Reports the id of the first failed lookup; for example, R.id.recyclerView when layoutNoData
    // and layoutTop were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
