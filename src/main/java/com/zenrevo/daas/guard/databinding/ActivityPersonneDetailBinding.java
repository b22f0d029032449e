/*
 * Wraps the view tree of the activity_personne_detail layout in one object that exposes each
 * required child as a typed final field. Both inflate overloads end in bind. bind looks up ten
 * children by id under the root, wraps the layoutTop child in a nested BaseTopBinding, and casts
 * the root to LinearLayout. The first lookup that returns null stops the search and raises a
 * NullPointerException naming that id, so a returned object never holds a null view.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPersonneDetailBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to LinearLayout; getRoot hands it back as the
   * top of the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddMember;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnInvitationCode;

  @NonNull
  public final RoundedImageView ivHead;

  /**
   * Holds the nested binding built from the layoutTop child, not the raw child view, so views
   * inside that header are reached through this object.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final LinearLayout llBotton;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRole;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivityPersonneDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddMember, @NonNull Button btnConfirm, @NonNull Button btnInvitationCode,
      @NonNull RoundedImageView ivHead, @NonNull BaseTopBinding layoutTop,
      @NonNull LinearLayout llBotton, @NonNull TextView tv, @NonNull TextView tvAccount,
      @NonNull TextView tvNickName, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.btnConfirm = btnConfirm;
    this.btnInvitationCode = btnInvitationCode;
    this.ivHead = ivHead;
    this.layoutTop = layoutTop;
    this.llBotton = llBotton;
    this.tv = tv;
    this.tvAccount = tvAccount;
    this.tvNickName = tvNickName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while still returning the root itself; with attach true inflate would return parent,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_personne_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonneDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the first one here is
      // reported; with both btnConfirm and tvRole absent, the message names btnConfirm.
      id = R.id.btnAddMember;
      // findChildViewById returns a generic View subtype, so a view with this id but of another
      // class fails with ClassCastException at this assignment rather than taking the missing-view
      // path.
      Button btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnInvitationCode;
      Button btnInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnInvitationCode == null) {
        break missingId;
      }

      id = R.id.iv_Head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Kept as a plain View because it is handed whole to BaseTopBinding.bind below.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.llBotton;
      LinearLayout llBotton = ViewBindings.findChildViewById(rootView, id);
      if (llBotton == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new ActivityPersonneDetailBinding((LinearLayout) rootView, btnAddMember, btnConfirm,
          btnInvitationCode, ivHead, binding_layoutTop, llBotton, tv, tvAccount, tvNickName,
          tvRole);
    }
    // Reached only by a break, so id still holds the id whose lookup returned null;
    // getResourceName gives it as package:type/entry, so the message ends in something like
    // id/tvRole.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
