/*
 * Holds the views of the adapter_homequarters row: a RoundedImageView from the roundedimageview
 * library and three FontTextView children under a LinearLayout root. bind checks the four ids in
 * order and builds the holder only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdapterHomequartersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, and typed as LinearLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvOpenDoor;

  @NonNull
  public final FontTextView tvTerm;

  private AdapterHomequartersBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull FontTextView tvName,
      @NonNull FontTextView tvOpenDoor, @NonNull FontTextView tvTerm) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvOpenDoor = tvOpenDoor;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomequartersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomequartersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_homequarters, parent, false);
    if (attachToParent) {
      // Added here rather than by the inflater, so the same view object is bound whether or not it
      // was attached. Passing attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomequartersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup uses the XML id iv_Head while the field drops the underscore, so search the
      // layout for iv_Head, not ivHead.
      id = R.id.iv_Head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOpenDoor;
      FontTextView tvOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDoor == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      FontTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The LinearLayout cast comes last, so a wrong
      // root type surfaces as ClassCastException rather than the missing-view exception.
      return new AdapterHomequartersBinding((LinearLayout) rootView, ivHead, tvName, tvOpenDoor,
          tvTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
