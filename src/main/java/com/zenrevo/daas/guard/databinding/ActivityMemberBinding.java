/*
 * Binds activity_member: a RelativeLayout root holding a Button, an ImageView, a LinearLayout, a
 * RecyclerView and two TextViews. inflate parses the layout and calls bind. bind looks each view
 * up in field order and constructs the binding only once all six are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgBack;

  /**
   * Filled from the view with resource id layout. The field name differs from the id, so tracing
   * it means searching the layout for "layout".
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * Typed RecyclerView, so the view with id mRippleView must be a RecyclerView or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView mRippleView;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textTitle;

  private ActivityMemberBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView imgBack, @NonNull LinearLayout layout_2,
      @NonNull RecyclerView mRippleView, @NonNull TextView textEdit, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgBack = imgBack;
    this.layout_2 = layout_2;
    this.mRippleView = mRippleView;
    this.textEdit = textEdit;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true attaches through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is btnConfirm, imgBack, layout, mRippleView, textEdit, textTitle. If imgBack and
      // textTitle are both missing, only imgBack is reported.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The id is R.id.layout while the local and the field are layout_2, so renaming one does not
      // rename the other.
      id = R.id.layout;
      LinearLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.mRippleView;
      RecyclerView mRippleView = ViewBindings.findChildViewById(rootView, id);
      if (mRippleView == null) {
        break missingId;
      }

      id = R.id.textEdit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ActivityMemberBinding((RelativeLayout) rootView, btnConfirm, imgBack, layout_2,
          mRippleView, textEdit, textTitle);
    }
    // For example, a missing list gives a message ending in ":id/mRippleView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
