/*
 * Gives the invitation code screen typed access to its views. The inflate overloads inflate
 * R.layout.activity_invitation_code, and bind resolves twelve required children in a fixed order
 * before calling the private constructor. The layoutTop child becomes a nested BaseTopBinding,
 * while the others are stored as found, including textPwd as a FontTextView from the common view
 * package. If any child is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class ActivityInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any widget class carrying the id cutOffLine satisfies the lookup.
   */
  @NonNull
  public final View cutOffLine;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgShareSys;

  @NonNull
  public final ImageView imgShareWechat;

  @NonNull
  public final LinearLayout layoutBtnPicture;

  @NonNull
  public final RelativeLayout layoutShareActivity;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDeadline;

  /**
   * Typed FontTextView rather than TextView; the generic lookup result is assigned to this type,
   * so a view of another class under this id makes bind fail with ClassCastException.
   */
  @NonNull
  public final FontTextView textPwd;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView textTitle;

  private ActivityInvitationCodeBinding(@NonNull RelativeLayout rootView, @NonNull View cutOffLine,
      @NonNull ImageView imgQrCode, @NonNull ImageView imgShareSys,
      @NonNull ImageView imgShareWechat, @NonNull LinearLayout layoutBtnPicture,
      @NonNull RelativeLayout layoutShareActivity, @NonNull BaseTopBinding layoutTop,
      @NonNull TextView textAddress, @NonNull TextView textDeadline, @NonNull FontTextView textPwd,
      @NonNull TextView textShare, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cutOffLine = cutOffLine;
    this.imgQrCode = imgQrCode;
    this.imgShareSys = imgShareSys;
    this.imgShareWechat = imgShareWechat;
    this.layoutBtnPicture = layoutBtnPicture;
    this.layoutShareActivity = layoutShareActivity;
    this.layoutTop = layoutTop;
    this.textAddress = textAddress;
    this.textDeadline = textDeadline;
    this.textPwd = textPwd;
    this.textShare = textShare;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is left to the check below, so
    // the result is always the layout's own root, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationCodeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cutOffLine;
      // The lookup returns null rather than throwing when the id is absent, which is what lets the
      // break below report it.
      View cutOffLine = ViewBindings.findChildViewById(rootView, id);
      if (cutOffLine == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.imgShareSys;
      ImageView imgShareSys = ViewBindings.findChildViewById(rootView, id);
      if (imgShareSys == null) {
        break missingId;
      }

      id = R.id.imgShareWechat;
      ImageView imgShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (imgShareWechat == null) {
        break missingId;
      }

      id = R.id.layoutBtnPicture;
      LinearLayout layoutBtnPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnPicture == null) {
        break missingId;
      }

      id = R.id.layoutShareActivity;
      RelativeLayout layoutShareActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareActivity == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Wraps the found layoutTop view in its own binding; only that binding is passed to the
      // constructor, not the raw view.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textDeadline;
      TextView textDeadline = ViewBindings.findChildViewById(rootView, id);
      if (textDeadline == null) {
        break missingId;
      }

      id = R.id.textPwd;
      // Assigning the result to FontTextView relies on the layout declaring that class for
      // textPwd.
      FontTextView textPwd = ViewBindings.findChildViewById(rootView, id);
      if (textPwd == null) {
        break missingId;
      }

      id = R.id.textShare;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast to RelativeLayout
      // to match the private field.
      return new ActivityInvitationCodeBinding((RelativeLayout) rootView, cutOffLine, imgQrCode,
          imgShareSys, imgShareWechat, layoutBtnPicture, layoutShareActivity, binding_layoutTop,
          textAddress, textDeadline, textPwd, textShare, textTitle);
    }
    // id is the last value assigned before the break. For example, it is R.id.imgShareSys if
    // cutOffLine and imgQrCode were found but imgShareSys was not; getResourceName turns it into a
    // "package:id/imgShareSys" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
