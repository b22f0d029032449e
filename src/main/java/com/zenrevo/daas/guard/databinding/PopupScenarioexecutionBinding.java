/*
 * Binds the popup_scenarioexecution layout: a RelativeLayout root, reused as llPopMain, holding
 * myRecy, tv_right and tvTitle. The inflate overloads create the tree and delegate to bind, which
 * validates the three children in that order and wraps them in a holder whose public fields are
 * final and non-null once constructed.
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

public final class PopupScenarioexecutionBinding implements ViewBinding {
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

  private PopupScenarioexecutionBinding(@NonNull RelativeLayout rootView,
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
  public static PopupScenarioexecutionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to form params from, so the
    // view carries no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScenarioexecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_scenarioexecution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScenarioexecutionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // No lookup is made for llPopMain because it is the root; the same RelativeLayout is passed
      // twice to the constructor.
      RelativeLayout llPopMain = (RelativeLayout) rootView;

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // tvTitle is checked last, so it is named in the error only when myRecy and tv_right were
      // both found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupScenarioexecutionBinding((RelativeLayout) rootView, llPopMain, myRecy,
          tvRight, tvTitle);
    }
    // id holds whichever identifier failed; getResourceName turns it into a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
