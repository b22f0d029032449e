/*
 * Holds typed references into the activity_home_edit layout: an included top bar and two
 * RecyclerViews under a LinearLayout root. inflate builds the tree from the layout resource and
 * calls bind. bind looks up layoutTop, myRecy and myRecy1 in that order, wraps the include in a
 * BaseTopBinding and constructs the holder. The first id not found ends binding with a
 * NullPointerException carrying its resource name.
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

public final class ActivityHomeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RecyclerView myRecy;

  @NonNull
  public final RecyclerView myRecy1;

  private ActivityHomeEditBinding(@NonNull LinearLayout rootView, @NonNull BaseTopBinding layoutTop,
      @NonNull RecyclerView myRecy, @NonNull RecyclerView myRecy1) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.myRecy = myRecy;
    this.myRecy1 = myRecy1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_home_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both the include and a list reports layoutTop.
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      id = R.id.myRecy1;
      RecyclerView myRecy1 = ViewBindings.findChildViewById(rootView, id);
      if (myRecy1 == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout for this cast to succeed.
      return new ActivityHomeEditBinding((LinearLayout) rootView, binding_layoutTop, myRecy,
          myRecy1);
    }
    // Only reached through a break; id then holds the lookup that failed, for example R.id.myRecy1
    // when the other two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
