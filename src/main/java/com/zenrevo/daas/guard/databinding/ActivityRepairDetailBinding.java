/*
 * Binds the activity_repair_detail layout: a RelativeLayout root with detail, pictures and
 * solution containers, an included top section, two FontTextView labels and three plain texts.
 * inflate builds the tree, and bind resolves each child by id in order, returning a binding only
 * when all are found. The included top section is found as a plain View and wrapped by
 * BaseTopBinding.bind, so callers reach its inner views through the nested layoutTop binding.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class ActivityRepairDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutPics;

  @NonNull
  public final RelativeLayout layoutSolution;

  /**
   * Holds a nested binding rather than a view, created from the view found under R.id.layoutTop.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final FontTextView textComName;

  @NonNull
  public final TextView textDetailContent;

  @NonNull
  public final FontTextView textSolution;

  @NonNull
  public final TextView textSolutionContent;

  @NonNull
  public final TextView textTime;

  /**
   * Private so every instance comes from bind, with every child looked up and checked first.
   */
  private ActivityRepairDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutDetail, @NonNull LinearLayout layoutPics,
      @NonNull RelativeLayout layoutSolution, @NonNull BaseTopBinding layoutTop,
      @NonNull FontTextView textComName, @NonNull TextView textDetailContent,
      @NonNull FontTextView textSolution, @NonNull TextView textSolutionContent,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.layoutDetail = layoutDetail;
    this.layoutPics = layoutPics;
    this.layoutSolution = layoutSolution;
    this.layoutTop = layoutTop;
    this.textComName = textComName;
    this.textDetailContent = textDetailContent;
    this.textSolution = textSolution;
    this.textSolutionContent = textSolutionContent;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned value is the layout's own root, which bind needs.
    // When requested, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_repair_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.layoutDetail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutPics;
      LinearLayout layoutPics = ViewBindings.findChildViewById(rootView, id);
      if (layoutPics == null) {
        break missingId;
      }

      id = R.id.layoutSolution;
      RelativeLayout layoutSolution = ViewBindings.findChildViewById(rootView, id);
      if (layoutSolution == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Looked up as a plain View because the field stores a binding. The null check runs before
      // BaseTopBinding.bind is called, so this method reports a missing top section like any other
      // child.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.textComName;
      // FontTextView is found the same way. A view with this id of another class would raise
      // ClassCastException at this assignment.
      FontTextView textComName = ViewBindings.findChildViewById(rootView, id);
      if (textComName == null) {
        break missingId;
      }

      id = R.id.textDetailContent;
      TextView textDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (textDetailContent == null) {
        break missingId;
      }

      id = R.id.textSolution;
      FontTextView textSolution = ViewBindings.findChildViewById(rootView, id);
      if (textSolution == null) {
        break missingId;
      }

      id = R.id.textSolutionContent;
      TextView textSolutionContent = ViewBindings.findChildViewById(rootView, id);
      if (textSolutionContent == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ActivityRepairDetailBinding((RelativeLayout) rootView, layoutDetail, layoutPics,
          layoutSolution, binding_layoutTop, textComName, textDetailContent, textSolution,
          textSolutionContent, textTime);
    }
    // For example, with everything up to textSolution found but textSolutionContent absent, the
    // exception message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
