/*
 * Binds the activity_common_scan layout to sixteen typed fields over a RelativeLayout root, among
 * them a SurfaceView, a ZiXingView and several ImageViews, TextViews and RelativeLayouts. inflate
 * creates the tree unattached and passes it to bind, which looks up fifteen children by id in
 * declared order and throws on the first one missing. The remaining field, captureContainer, is
 * the root itself rather than a child, so it and getRoot() return the same object. An instance is
 * built only after every lookup succeeds, so no field is null.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.zxing.ZiXingView;

public final class ActivityCommonScanBinding implements ViewBinding {
  /**
   * Exposed through getRoot(), which is typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authorizeReturn;

  @NonNull
  public final RelativeLayout bottomMask;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final TextView commonTitleTVCenter;

  @NonNull
  public final TextView ivLight;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final TextView qrcodeGGallery;

  @NonNull
  public final ImageView rightMask;

  @NonNull
  public final TextView scanHint;

  @NonNull
  public final ZiXingView scanImage;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout topMask;

  @NonNull
  public final TextView tvScanResult;

  private ActivityCommonScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView authorizeReturn, @NonNull RelativeLayout bottomMask,
      @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
      @NonNull TextView commonTitleTVCenter, @NonNull TextView ivLight, @NonNull ImageView leftMask,
      @NonNull TextView qrcodeGGallery, @NonNull ImageView rightMask, @NonNull TextView scanHint,
      @NonNull ZiXingView scanImage, @NonNull RelativeLayout titleBar,
      @NonNull RelativeLayout topMask, @NonNull TextView tvScanResult) {
    this.rootView = rootView;
    this.authorizeReturn = authorizeReturn;
    this.bottomMask = bottomMask;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.commonTitleTVCenter = commonTitleTVCenter;
    this.ivLight = ivLight;
    this.leftMask = leftMask;
    this.qrcodeGGallery = qrcodeGGallery;
    this.rightMask = rightMask;
    this.scanHint = scanHint;
    this.scanImage = scanImage;
    this.titleBar = titleBar;
    this.topMask = topMask;
    this.tvScanResult = tvScanResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root, which bind must
    // cast. When attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonScanBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The labelled block makes each failed lookup skip straight to the exception below, and the id
    // assigned last is the one reported. With authorize_return and bottom_mask found but
    // capture_crop_view absent, the message names capture_crop_view.
    missingId: {
      id = R.id.authorize_return;
      ImageView authorizeReturn = ViewBindings.findChildViewById(rootView, id);
      if (authorizeReturn == null) {
        break missingId;
      }

      id = R.id.bottom_mask;
      RelativeLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root could not be found by id that
      // way. It is taken directly, with no null check, and a root of another class throws
      // ClassCastException here, before the remaining lookups.
      RelativeLayout captureContainer = (RelativeLayout) rootView;

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = ViewBindings.findChildViewById(rootView, id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      // Only stored as a SurfaceView; binding adds no surface callbacks.
      SurfaceView capturePreview = ViewBindings.findChildViewById(rootView, id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.common_title_TV_center;
      TextView commonTitleTVCenter = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleTVCenter == null) {
        break missingId;
      }

      id = R.id.iv_light;
      // ivLight is declared a TextView, so the view under iv_light must be a TextView or this
      // assignment throws ClassCastException.
      TextView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = ViewBindings.findChildViewById(rootView, id);
      if (leftMask == null) {
        break missingId;
      }

      id = R.id.qrcode_g_gallery;
      TextView qrcodeGGallery = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGGallery == null) {
        break missingId;
      }

      id = R.id.right_mask;
      ImageView rightMask = ViewBindings.findChildViewById(rootView, id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.scan_hint;
      TextView scanHint = ViewBindings.findChildViewById(rootView, id);
      if (scanHint == null) {
        break missingId;
      }

      id = R.id.scan_image;
      // The view under scan_image must be a ZiXingView or a subclass; any other class fails this
      // assignment with ClassCastException.
      ZiXingView scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_mask;
      RelativeLayout topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.tv_scan_result;
      TextView tvScanResult = ViewBindings.findChildViewById(rootView, id);
      if (tvScanResult == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as captureContainer, and only after all fifteen
      // lookups have passed.
      return new ActivityCommonScanBinding((RelativeLayout) rootView, authorizeReturn, bottomMask,
          captureContainer, captureCropView, capturePreview, captureScanLine, commonTitleTVCenter,
          ivLight, leftMask, qrcodeGGallery, rightMask, scanHint, scanImage, titleBar, topMask,
          tvScanResult);
    }
    // The exception reports the id as package:type/entry, such as
    // "com.zenrevo.daas.guard:id/scan_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
