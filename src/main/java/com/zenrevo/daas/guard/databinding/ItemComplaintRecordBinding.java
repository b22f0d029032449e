/*
 * Gives typed access to the five children of the item_complaint_record layout, under its
 * RelativeLayout root. inflate creates the tree and always goes through bind, so a binding exists
 * only after every child has been resolved. bind fetches layoutItem, layoutPics, textContent,
 * textStatus and textTime in that order. If one is absent, it throws a NullPointerException naming
 * that ID.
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

import com.zenrevo.daas.guard.R;

public final class ItemComplaintRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID below the root, so it is a different view from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout layoutPics;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTime;

  private ItemComplaintRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutItem, @NonNull LinearLayout layoutPics,
      @NonNull TextView textContent, @NonNull TextView textStatus, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.layoutPics = layoutPics;
    this.textContent = textContent;
    this.textStatus = textStatus;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root. The explicit addView below
    // does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.item_complaint_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still set
    // to that lookup's ID, so the error is built in one place.
    missingId: {
      id = R.id.layoutItem;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutPics;
      LinearLayout layoutPics = ViewBindings.findChildViewById(rootView, id);
      if (layoutPics == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast requires the root to be a
      // RelativeLayout.
      return new ItemComplaintRecordBinding((RelativeLayout) rootView, layoutItem, layoutPics,
          textContent, textStatus, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
