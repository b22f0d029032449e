/*
 * Binds the popup_locality_scenarioexecution layout to its RecyclerView and two TextViews, with
 * the RelativeLayout root reused as llPopMain. inflate creates the tree and calls bind, which
 * finds myRecy, tv_right and tvTitle in that order and returns a holder of final references, or
 * throws naming the first one missing.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class PopupLocalityScenarioexecutionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llPopMain;

  @NonNull
  public final RecyclerView myRecy;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private PopupLocalityScenarioexecutionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llPopMain, @NonNull RecyclerView myRecy, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPopMain = llPopMain;
    this.myRecy = myRecy;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLocalityScenarioexecutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLocalityScenarioexecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here; attachToParent is honoured by the
    // separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_locality_scenarioexecution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLocalityScenarioexecutionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast twice, here and in the constructor call, and both casts yield the same
      // object, so llPopMain and getRoot() return one view.
      RelativeLayout llPopMain = (RelativeLayout) rootView;

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      // Field tvRight comes from the underscore id tv_right, while tvTitle matches its id
      // directly; renaming either id in the layout must be matched by the R.id constant used here.
      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only after all three lookups succeed is the holder built, so a binding with a null child
      // is never returned.
      return new PopupLocalityScenarioexecutionBinding((RelativeLayout) rootView, llPopMain, myRecy,
          tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
