/*
 * Binds the face-collection screen's buttons, avatar image, percent-based containers, texture
 * view, tip text and included title bar. inflate builds the activity_face_collect tree and passes
 * its root to bind. bind resolves each id in field order and throws on the first one missing.
 * Partway through, it wraps the title bar with BaseTopBinding.bind before continuing with the
 * remaining lookups. The private constructor runs only after all twelve children are found, so no
 * field of a returned instance is null.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.MyTextureView;
import com.zenrevo.daas.guard.R;

public final class ActivityFaceCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * This is the first of four PercentRelativeLayout fields, typed as that class from the androidx
   * percent library so callers need no cast.
   */
  @NonNull
  public final PercentRelativeLayout layoutBtnCamera;

  @NonNull
  public final PercentRelativeLayout layoutBtnPicture;

  @NonNull
  public final PercentRelativeLayout layoutCamera;

  @NonNull
  public final PercentRelativeLayout layoutPicture;

  /**
   * This is a nested binding over the included title bar. Callers reach the bar's views through
   * this object instead of a raw view.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  /**
   * Typed as the project's MyTextureView, so callers can use that class's own methods without a
   * cast.
   */
  @NonNull
  public final MyTextureView mytextureview;

  @NonNull
  public final TextView textTips;

  /**
   * Stores references only and performs no null checks, because bind checks each argument before
   * calling.
   */
  private ActivityFaceCollectBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCollect, @NonNull Button btnDelete, @NonNull Button btnSure,
      @NonNull ImageView imgAvatar, @NonNull PercentRelativeLayout layoutBtnCamera,
      @NonNull PercentRelativeLayout layoutBtnPicture, @NonNull PercentRelativeLayout layoutCamera,
      @NonNull PercentRelativeLayout layoutPicture, @NonNull BaseTopBinding layoutTop,
      @NonNull MyTextureView mytextureview, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCollect = btnCollect;
    this.btnDelete = btnDelete;
    this.btnSure = btnSure;
    this.imgAvatar = imgAvatar;
    this.layoutBtnCamera = layoutBtnCamera;
    this.layoutBtnPicture = layoutBtnPicture;
    this.layoutCamera = layoutCamera;
    this.layoutPicture = layoutPicture;
    this.layoutTop = layoutTop;
    this.mytextureview = mytextureview;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The addView below attaches only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceCollectBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block. The code after the block runs only on
    // that path, because the success path returns from inside it.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCollect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layoutBtnCamera;
      // findChildViewById infers its return type from the variable. A view with this id but a
      // different class therefore throws ClassCastException at the assignment rather than
      // returning null.
      PercentRelativeLayout layoutBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnCamera == null) {
        break missingId;
      }

      id = R.id.layoutBtnPicture;
      PercentRelativeLayout layoutBtnPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnPicture == null) {
        break missingId;
      }

      id = R.id.layoutCamera;
      PercentRelativeLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layoutPicture;
      PercentRelativeLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Kept as a plain View until the null check passes, then wrapped below. An exception from
      // the nested bind leaves this method directly, skipping the missing-id message.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.mytextureview;
      MyTextureView mytextureview = ViewBindings.findChildViewById(rootView, id);
      if (mytextureview == null) {
        break missingId;
      }

      id = R.id.textTips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      return new ActivityFaceCollectBinding((RelativeLayout) rootView, btnCancel, btnCollect,
          btnDelete, btnSure, imgAvatar, layoutBtnCamera, layoutBtnPicture, layoutCamera,
          layoutPicture, binding_layoutTop, mytextureview, textTips);
    }
    // Turns the failing id into a readable name. For example, a missing textTips gives a message
    // ending in ":id/textTips", and the lookups after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
