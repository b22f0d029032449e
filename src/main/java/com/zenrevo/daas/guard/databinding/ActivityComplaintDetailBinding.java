/*
 * Binds the complaint detail screen. inflate builds the activity_complaint_detail layout and hands
 * its root to bind, which looks up nine required children by id and throws on the first one that
 * is absent. One child, layoutTop, is not kept as a view: bind passes it to BaseTopBinding.bind
 * and stores the nested binding that call returns. After all lookups succeed, the root is cast to
 * RelativeLayout and every result goes to the private constructor.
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

public final class ActivityComplaintDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutPics;

  @NonNull
  public final RelativeLayout layoutSolution;

  /**
   * A nested binding built from the layoutTop child, not the child view itself, so the views under
   * it are reached through that object's fields rather than through this class.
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
   * Called only from bind, with every argument already checked non-null.
   */
  private ActivityComplaintDetailBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach. When attachToParent is true the root is added through addView,
   * which needs parent to be non-null. A non-null parent also gives the root layout params of the
   * parent's type.
   */
  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complaint_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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
      // Held as a plain View because only the nested binding built from it is stored.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs before textComName and the later ids are searched, so anything BaseTopBinding.bind
      // throws for this subtree surfaces ahead of a missing view further down the list.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.textComName;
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

      // All nine locals are non-null here. A root that is not a RelativeLayout fails at this cast
      // with ClassCastException.
      return new ActivityComplaintDetailBinding((RelativeLayout) rootView, layoutDetail, layoutPics,
          layoutSolution, binding_layoutTop, textComName, textDetailContent, textSolution,
          textSolutionContent, textTime);
    }
    // id still holds the failed lookup, for example textTime's id when only textTime is missing,
    // and is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
