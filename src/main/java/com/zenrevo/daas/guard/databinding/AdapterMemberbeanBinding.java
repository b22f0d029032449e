/*
 * Binds the adapter_memberbean row: a RoundedImageView, a nested LinearLayout, four TextViews and
 * a plain View under a LinearLayout root. bind resolves all seven ids in sequence and constructs
 * the immutable holder only after the last one is found. inflate creates the tree and delegates to
 * bind, attaching it to a parent first when asked.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdapterMemberbeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout llds;

  @NonNull
  public final TextView tvMemberStatus;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRole;

  /**
   * A second TextView with its own id, R.id.tvRole1, resolved after tvRole; both are required.
   */
  @NonNull
  public final TextView tvRole1;

  @NonNull
  public final View view;

  private AdapterMemberbeanBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull LinearLayout llds,
      @NonNull TextView tvMemberStatus, @NonNull TextView tvNickName, @NonNull TextView tvRole,
      @NonNull TextView tvRole1, @NonNull View view) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llds = llds;
    this.tvMemberStatus = tvMemberStatus;
    this.tvNickName = tvNickName;
    this.tvRole = tvRole;
    this.tvRole1 = tvRole1;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemberbeanBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row. No parent is passed, so the layout's own layout_ attributes are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMemberbeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_memberbean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemberbeanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Same iv_Head id as in the quarters row binding. Each binding class does its own lookup, so
      // the id must exist in this layout too.
      id = R.id.iv_Head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llds;
      LinearLayout llds = ViewBindings.findChildViewById(rootView, id);
      if (llds == null) {
        break missingId;
      }

      id = R.id.tvMemberStatus;
      TextView tvMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberStatus == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // With seven checks, the first missing id wins. If both tvRole1 and view are absent, only
      // tvRole1 is reported, since the break skips the last lookup.
      id = R.id.tvRole1;
      TextView tvRole1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRole1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AdapterMemberbeanBinding((LinearLayout) rootView, ivHead, llds, tvMemberStatus,
          tvNickName, tvRole, tvRole1, view);
    }
    // Converts the failed id to its resource name. The exception type is NullPointerException even
    // though nothing was dereferenced, which callers catching failures must expect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
