/*
 * Binds the popup_addfloor layout: a RelativeLayout root containing a LinearLayout, a RecyclerView
 * and two TextViews. inflate builds the tree and passes it to bind. bind looks up ll_pop_main,
 * myRecy, tv_left and tv_right in that order and throws a NullPointerException naming the first id
 * it cannot find; otherwise it returns an instance exposing all four and the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class PopupAddfloorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPopMain;

  @NonNull
  public final RecyclerView myRecy;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private PopupAddfloorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPopMain, @NonNull RecyclerView myRecy, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.llPopMain = llPopMain;
    this.myRecy = myRecy;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddfloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddfloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root that bind casts. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_addfloor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddfloorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Unlike the bindings above where llPopMain is the root, here it is searched for as a child
      // of the RelativeLayout root. Its absence is therefore reported like any other view.
      id = R.id.ll_pop_main;
      LinearLayout llPopMain = ViewBindings.findChildViewById(rootView, id);
      if (llPopMain == null) {
        break missingId;
      }

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new PopupAddfloorBinding((RelativeLayout) rootView, llPopMain, myRecy, tvLeft,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
