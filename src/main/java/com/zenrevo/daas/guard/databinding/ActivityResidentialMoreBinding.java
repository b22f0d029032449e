/*
 * Gives typed access to the views of the activity_residential_more layout. Either inflate overload
 * builds the view tree from that layout and hands its root to bind. bind finds seven required
 * children by id in a fixed order and returns an instance holding them, or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityResidentialMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot as the concrete RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView MyRecy;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgBack;

  /**
   * A child RelativeLayout found among the root's descendants, so it is a separate view from
   * rootView even though both share a type.
   */
  @NonNull
  public final RelativeLayout rr;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvRight;

  private ActivityResidentialMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView MyRecy, @NonNull ImageView image, @NonNull ImageView imgBack,
      @NonNull RelativeLayout rr, @NonNull TextView textTitle, @NonNull TextView tv,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.MyRecy = MyRecy;
    this.image = image;
    this.imgBack = imgBack;
    this.rr = rr;
    this.textTitle = textTitle;
    this.tv = tv;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResidentialMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither given container layout parameters nor attached anywhere;
    // the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResidentialMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and handled on the next lines, so passing attachToParent as
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_residential_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResidentialMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Example: with MyRecy, image and imgBack present but rr absent, id equals R.id.rr when the
    // break fires, and textTitle, tv and tvRight are never looked up.
    missingId: {
      id = R.id.MyRecy;
      RecyclerView MyRecy = ViewBindings.findChildViewById(rootView, id);
      if (MyRecy == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rr;
      RelativeLayout rr = ViewBindings.findChildViewById(rootView, id);
      if (rr == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new ActivityResidentialMoreBinding((RelativeLayout) rootView, MyRecy, image, imgBack,
          rr, textTitle, tv, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
