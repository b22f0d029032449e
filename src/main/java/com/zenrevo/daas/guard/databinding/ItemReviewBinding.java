/*
 * Caches the views of the item_review layout behind one holder with final fields: two buttons, a
 * LinearLayout, three nested RelativeLayouts and eight text views. Callers get a holder either
 * from inflate, which builds the tree from the resource and then calls bind, or from bind directly
 * on an existing view. bind looks up the fourteen children in a fixed order. It then either passes
 * them all to the private constructor or throws with the name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ItemReviewBinding implements ViewBinding {
  /**
   * getRoot returns it as a RelativeLayout, and bind's cast makes that type a requirement on the
   * top-level element of item_review.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same R.id.btnAgree constant as the pass item binding. Each binding searches only its
   * own view tree, so the two never collide.
   */
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final RelativeLayout layoutExplain;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textCom;

  @NonNull
  public final TextView textExplain;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textRoom;

  /**
   * Assigns without checks; only bind calls it, after every argument has been tested for null.
   */
  private ItemReviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnRefuse, @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull LinearLayout layoutBtn, @NonNull RelativeLayout layoutExplain,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView textCom, @NonNull TextView textExplain, @NonNull TextView textPhone,
      @NonNull TextView textResult, @NonNull TextView textRoom) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutBtn = layoutBtn;
    this.layoutExplain = layoutExplain;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textCom = textCom;
    this.textExplain = textExplain;
    this.textPhone = textPhone;
    this.textResult = textResult;
    this.textRoom = textRoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): no parent for layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the item's own root. With true it
    // would return the parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported. If both layout1 and textPhone are missing, id is
    // R.id.layout1 when the block is left, and nothing after it is searched.
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnRefuse;
      Button btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layoutBtn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layoutExplain;
      RelativeLayout layoutExplain = ViewBindings.findChildViewById(rootView, id);
      if (layoutExplain == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.textCom;
      TextView textCom = ViewBindings.findChildViewById(rootView, id);
      if (textCom == null) {
        break missingId;
      }

      id = R.id.textExplain;
      TextView textExplain = ViewBindings.findChildViewById(rootView, id);
      if (textExplain == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textResult;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.textRoom;
      TextView textRoom = ViewBindings.findChildViewById(rootView, id);
      if (textRoom == null) {
        break missingId;
      }

      // The cast runs after all fourteen lookups, so a root of the wrong type is reported as
      // ClassCastException only when every id exists.
      return new ItemReviewBinding((RelativeLayout) rootView, btnAgree, btnRefuse, layout1, layout2,
          layoutBtn, layoutExplain, text1, text2, text3, textCom, textExplain, textPhone,
          textResult, textRoom);
    }
    // The message is built from the resource name, so it names the id rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
