/*
 * Wraps the activity_problems_and_feedback layout, whose root is a RelativeLayout, in an object
 * with one final field per required child. The inflate overloads build the tree and pass its root
 * to bind. bind finds six children by id, wraps the layoutTop child in a nested BaseTopBinding,
 * and stores the rest as found. Any missing child stops binding with a NullPointerException naming
 * its id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityProblemsAndFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the argument of bind after a cast, not a fresh view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * A nested binding, not a View; views inside the header are reached through it.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RecyclerView myRecy;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvKnxHelp;

  @NonNull
  public final TextView tvSmartHome;

  private ActivityProblemsAndFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull BaseTopBinding layoutTop, @NonNull RecyclerView myRecy,
      @NonNull TextView tvControl, @NonNull TextView tvKnxHelp, @NonNull TextView tvSmartHome) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutTop = layoutTop;
    this.myRecy = myRecy;
    this.tvControl = tvControl;
    this.tvKnxHelp = tvKnxHelp;
    this.tvSmartHome = tvSmartHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemsAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemsAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is done below, so inflate returns the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_problems_and_feedback, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemsAndFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of these checks decides which id is named when several are missing; btnConfirm
      // is checked first.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs as soon as layoutTop is found, so the nested bind happens even if a later lookup,
      // such as myRecy, then fails.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      id = R.id.tvControl;
      TextView tvControl = ViewBindings.findChildViewById(rootView, id);
      if (tvControl == null) {
        break missingId;
      }

      id = R.id.tvKnxHelp;
      TextView tvKnxHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvKnxHelp == null) {
        break missingId;
      }

      id = R.id.tvSmartHome;
      TextView tvSmartHome = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartHome == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivityProblemsAndFeedbackBinding((RelativeLayout) rootView, btnConfirm,
          binding_layoutTop, myRecy, tvControl, tvKnxHelp, tvSmartHome);
    }
    // id here is the one whose lookup broke out, e.g. R.id.tvKnxHelp when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
