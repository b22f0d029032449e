/*
 * Gives typed access to the fragment_operatingequipment layout: two LinearLayouts, llGroup and
 * llroot, and two RecyclerViews, myRecy and myRecyGroup, all found beneath a LinearLayout root.
 * inflate inflates the layout and hands the new root to bind, optionally adding it to a parent
 * first. bind finds the four ids in order, casts the root and builds the binding, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class FragmentOperatingequipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  /**
   * Filled differently from the private rootView: rootView is whatever bind received, while llroot
   * is whatever the id lookup returned, so getRoot and llroot are separate references.
   */
  @NonNull
  public final LinearLayout llroot;

  @NonNull
  public final RecyclerView myRecy;

  @NonNull
  public final RecyclerView myRecyGroup;

  /**
   * Parameters come in same-typed pairs, so swapping llGroup with llroot, or myRecy with
   * myRecyGroup, in bind's call would still compile but cross the references.
   */
  private FragmentOperatingequipmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llroot, @NonNull RecyclerView myRecy,
      @NonNull RecyclerView myRecyGroup) {
    this.rootView = rootView;
    this.llGroup = llGroup;
    this.llroot = llroot;
    this.myRecy = myRecy;
    this.myRecyGroup = myRecyGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperatingequipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperatingequipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used here only for the root's LayoutParams; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_operatingequipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperatingequipmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The lookup order llGroup, llroot, myRecy, myRecyGroup decides which id a failure reports:
      // with both RecyclerViews absent, only myRecy is named.
      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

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

      id = R.id.myRecyGroup;
      RecyclerView myRecyGroup = ViewBindings.findChildViewById(rootView, id);
      if (myRecyGroup == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all four lookups succeed, so a root of another
      // class fails here with ClassCastException.
      return new FragmentOperatingequipmentBinding((LinearLayout) rootView, llGroup, llroot, myRecy,
          myRecyGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
