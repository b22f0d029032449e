/*
 * Binds the six required children of the activity_device_manage layout to final fields. Two of
 * them, llTitle and rlDefault, are included sections wrapped in BaseTopBinding and
 * BaseDefaultBinding. Callers either use inflate, which builds the tree and passes its root to
 * bind, or call bind directly on a root that is already inflated. bind checks the children one at
 * a time in a fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityDeviceManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final BaseTopBinding llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wraps the included view with id rlDefault; that view's own children are reached through this
   * binding.
   */
  @NonNull
  public final BaseDefaultBinding rlDefault;

  @NonNull
  public final TextView tvDelete;

  private ActivityDeviceManageBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull LinearLayout llSelect, @NonNull BaseTopBinding llTitle,
      @NonNull RecyclerView recyclerView, @NonNull BaseDefaultBinding rlDefault,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.button = button;
    this.llSelect = llSelect;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.rlDefault = rlDefault;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than the parent.
    // Attachment, if requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button;
      // Lookups run in the order button, ll_select, ll_title, recyclerView, rlDefault, tvDelete,
      // and the first null stops the search. Because the lookup is generic, the assignment casts
      // to Button, so a view of another class under this id throws ClassCastException instead of
      // taking the break.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title view is bound as soon as it is found, so any exception from BaseTopBinding.bind
      // surfaces before the later ids are checked.
      BaseTopBinding binding_llTitle = BaseTopBinding.bind(llTitle);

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
      BaseDefaultBinding binding_rlDefault = BaseDefaultBinding.bind(rlDefault);

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityDeviceManageBinding((RelativeLayout) rootView, button, llSelect,
          binding_llTitle, recyclerView, binding_rlDefault, tvDelete);
    }
    // Example: with ll_select absent, id still equals R.id.ll_select and the message ends with a
    // name of the form package:id/ll_select. ll_title and the ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
