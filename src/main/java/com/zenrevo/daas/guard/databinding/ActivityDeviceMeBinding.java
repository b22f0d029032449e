/*
 * Binds the activity_device_me layout, a RelativeLayout root holding a RecyclerView and two
 * included sections, to final fields. inflate builds the view tree and passes the root to bind.
 * bind resolves recyclerView, rlDefault and rl_title_top in that order and wraps the two included
 * views in their own bindings. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityDeviceMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseDefaultBinding rlDefault;

  /**
   * The included section with id rl_title_top, held as its binding rather than as a plain view.
   */
  @NonNull
  public final BaseTopBinding rlTitleTop;

  private ActivityDeviceMeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BaseDefaultBinding rlDefault,
      @NonNull BaseTopBinding rlTitleTop) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlDefault = rlDefault;
    this.rlTitleTop = rlTitleTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return this layout's root. parent must be non-null
    // whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_device_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlDefault;
      View rlDefault = ViewBindings.findChildViewById(rootView, id);
      if (rlDefault == null) {
        break missingId;
      }
      // rlDefault is an included layout, so it goes through BaseDefaultBinding.bind instead of
      // being stored as a plain View. That call runs before rl_title_top is looked up.
      BaseDefaultBinding binding_rlDefault = BaseDefaultBinding.bind(rlDefault);

      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityDeviceMeBinding((RelativeLayout) rootView, recyclerView,
          binding_rlDefault, binding_rlTitleTop);
    }
    // Reached only through a break. For example, if rl_title_top is missing, the two earlier
    // lookups have succeeded and the message ends with a name of the form package:id/rl_title_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
