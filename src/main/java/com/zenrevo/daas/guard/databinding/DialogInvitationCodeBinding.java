/*
 * Binds the dialog_invitation_code layout to typed references. Under a RelativeLayout root it
 * holds a button, an image view, an inner RelativeLayout and five text views. inflate creates the
 * tree and bind resolves all eight views before building the holder. On failure bind throws a
 * NullPointerException with the resource name of the first absent view. Nothing else is stored or
 * computed.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class DialogInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Button, so the view with id btnShare must be a Button or subclass. The generic lookup
   * in bind casts on assignment, and a different class throws ClassCastException there.
   */
  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final RelativeLayout layoutShare;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textPwd;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValidPeriod;

  private DialogInvitationCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnShare,
      @NonNull ImageView imgQrCode, @NonNull RelativeLayout layoutShare, @NonNull TextView text1,
      @NonNull TextView textAddress, @NonNull TextView textPwd, @NonNull TextView textTitle,
      @NonNull TextView textValidPeriod) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.imgQrCode = imgQrCode;
    this.layoutShare = layoutShare;
    this.text1 = text1;
    this.textAddress = textAddress;
    this.textPwd = textPwd;
    this.textTitle = textTitle;
    this.textValidPeriod = textValidPeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invitation_code, parent, false);
    // This runs before bind, so when bind throws, the root is already a child of parent and stays
    // there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run from btnShare through textValidPeriod. With imgQrCode and textPwd both missing,
    // only imgQrCode is reported, because the block is left at the first null.
    missingId: {
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      RelativeLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textPwd;
      TextView textPwd = ViewBindings.findChildViewById(rootView, id);
      if (textPwd == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValidPeriod;
      TextView textValidPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textValidPeriod == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the constructor just stores the references.
      return new DialogInvitationCodeBinding((RelativeLayout) rootView, btnShare, imgQrCode,
          layoutShare, text1, textAddress, textPwd, textTitle, textValidPeriod);
    }
    // id still holds the value set before the failing lookup, so getResourceName resolves exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
