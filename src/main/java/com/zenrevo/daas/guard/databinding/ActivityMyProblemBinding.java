/*
 * Gives typed, non-null references to the views of the activity_my_problem layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required id in a
 * fixed order, wraps the included top bar in a BaseTopBinding, and constructs the object only when
 * every lookup has succeeded. Otherwise it throws, so no partly filled binding is ever returned,
 * and getRoot returns the outermost RelativeLayout of the bound tree.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityMyProblemBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the given root to RelativeLayout, so a tree with any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView im4;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final RelativeLayout layoutApplyAccess;

  @NonNull
  public final RelativeLayout layoutHolderHelp;

  @NonNull
  public final RelativeLayout layoutOpenType;

  @NonNull
  public final RelativeLayout layoutResidentHelp;

  /**
   * A nested binding for the included top bar rather than a raw View, so views inside that include
   * are reached through this object.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RecyclerView myRecy;

  private ActivityMyProblemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView im4, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull RelativeLayout layoutApplyAccess,
      @NonNull RelativeLayout layoutHolderHelp, @NonNull RelativeLayout layoutOpenType,
      @NonNull RelativeLayout layoutResidentHelp, @NonNull BaseTopBinding layoutTop,
      @NonNull RecyclerView myRecy) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.im4 = im4;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.layoutApplyAccess = layoutApplyAccess;
    this.layoutHolderHelp = layoutHolderHelp;
    this.layoutOpenType = layoutOpenType;
    this.layoutResidentHelp = layoutResidentHelp;
    this.layoutTop = layoutTop;
    this.myRecy = myRecy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the layout's own root, which bind needs; passing parent still gives the root
    // matching layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_my_problem, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProblemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Every lookup sets id first and, on a null result, breaks out of this labeled block, skipping
    // the return and reaching the throw below; the lookup order decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id; a view of another type is not null but fails the cast to Button instead.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.im4;
      ImageView im4 = ViewBindings.findChildViewById(rootView, id);
      if (im4 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.layoutApplyAccess;
      RelativeLayout layoutApplyAccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyAccess == null) {
        break missingId;
      }

      id = R.id.layoutHolderHelp;
      RelativeLayout layoutHolderHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolderHelp == null) {
        break missingId;
      }

      id = R.id.layoutOpenType;
      RelativeLayout layoutOpenType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenType == null) {
        break missingId;
      }

      id = R.id.layoutResidentHelp;
      RelativeLayout layoutResidentHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutResidentHelp == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Fetched as a plain View because it is the root of an included layout, which
      // BaseTopBinding.bind wraps before the lookups continue.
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

      return new ActivityMyProblemBinding((RelativeLayout) rootView, btnConfirm, im4, img1, img2,
          img3, layoutApplyAccess, layoutHolderHelp, layoutOpenType, layoutResidentHelp,
          binding_layoutTop, myRecy);
    }
    // Example: if btnConfirm is found but im4 is not, id still equals R.id.im4 and the message
    // ends with that resource's name in package:id/im4 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
