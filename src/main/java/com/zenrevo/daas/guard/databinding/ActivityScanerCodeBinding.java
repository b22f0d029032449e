package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

import com.zenrevo.daas.guard.R;

/**
 * Builds binding objects for the activity_scaner_code layout.
 */
public final class ActivityScanerCodeBinding implements ViewBinding {
  @NonNull
/**
 * The root view derived from the binding class. Use ViewBinding.getRoot() to access.
 */
  private final RelativeLayout rootView;

  @NonNull
/**
 * Reference to the view with ID bottom_mask.
 */
  public final ImageView bottomMask;

  @NonNull
/**
 * Reference to the view with ID capture_containter.
 */
  public final RelativeLayout captureContainter;

  @NonNull
/**
 * Reference to the view with ID capture_crop_layout.
 */
  public final RelativeLayout captureCropLayout;

  @NonNull
/**
 * Reference to the view with ID capture_preview.
 */
  public final SurfaceView capturePreview;

  @NonNull
/**
 * Reference to the view with ID capture_scan_line.
 */
  public final ImageView captureScanLine;

  @NonNull
/**
 * Reference to the view with ID imageView1.
 */
  public final TextView imageView1;

  @NonNull
/**
 * Reference to the view with ID imageView2.
 */
  public final TextView imageView2;

  @NonNull
/**
 * Reference to the view with ID left_mask.
 */
  public final ImageView leftMask;

  @NonNull
/**
 * Reference to the view with ID ll_scan_help.
 */
  public final LinearLayout llScanHelp;

  @NonNull
/**
 * Reference to the view with ID ll_scaner.
 */
  public final LinearLayout llScaner;

  @NonNull
/**
 * Reference to the view with ID right_mask.
 */
  public final ImageView rightMask;

  @NonNull
/**
 * Reference to the view with ID rl_title.
 */
  public final RelativeLayout rlTitle;

  @NonNull
/**
 * Reference to the view with ID top_back.
 */
  public final ImageView topBack;

  @NonNull
/**
 * Reference to the view with ID top_mask.
 */
  public final ImageView topMask;

  @NonNull
/**
 * Reference to the view with ID top_openpicture.
 */
  public final ImageView topOpenpicture;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityScanerCodeBinding(@NonNull RelativeLayout rootView,
@NonNull ImageView bottomMask, @NonNull RelativeLayout captureContainter,
@NonNull RelativeLayout captureCropLayout, @NonNull SurfaceView capturePreview,
@NonNull ImageView captureScanLine, @NonNull TextView imageView1, @NonNull TextView imageView2,
@NonNull ImageView leftMask, @NonNull LinearLayout llScanHelp, @NonNull LinearLayout llScaner,
@NonNull ImageView rightMask, @NonNull RelativeLayout rlTitle, @NonNull ImageView topBack,
@NonNull ImageView topMask, @NonNull ImageView topOpenpicture) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.captureContainter = captureContainter;
    this.captureCropLayout = captureCropLayout;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.leftMask = leftMask;
    this.llScanHelp = llScanHelp;
    this.llScaner = llScaner;
    this.rightMask = rightMask;
    this.rlTitle = rlTitle;
    this.topBack = topBack;
    this.topMask = topMask;
    this.topOpenpicture = topOpenpicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching
    // happens separately below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_scaner_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every ID below must belong to a descendant of rootView, and rootView must be a RelativeLayout.
   * A missing child ends in NullPointerException, and a root of another type fails with
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityScanerCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds the view that was not found.
    // Lookups run in this order, so only the first missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.bottom_mask;
      ImageView bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      // The root view itself fills the capture_containter field, so that field and getRoot()
      // return the same object, and no lookup can fail for it.
      RelativeLayout captureContainter = (RelativeLayout) rootView;

      id = R.id.capture_crop_layout;
      RelativeLayout captureCropLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureCropLayout == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = ViewBindings.findChildViewById(rootView, id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.imageView1;
      TextView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      TextView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = ViewBindings.findChildViewById(rootView, id);
      if (leftMask == null) {
        break missingId;
      }

      id = R.id.ll_scan_help;
      LinearLayout llScanHelp = ViewBindings.findChildViewById(rootView, id);
      if (llScanHelp == null) {
        break missingId;
      }

      id = R.id.ll_scaner;
      LinearLayout llScaner = ViewBindings.findChildViewById(rootView, id);
      if (llScaner == null) {
        break missingId;
      }

      id = R.id.right_mask;
      ImageView rightMask = ViewBindings.findChildViewById(rootView, id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.top_mask;
      ImageView topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.top_openpicture;
      ImageView topOpenpicture = ViewBindings.findChildViewById(rootView, id);
      if (topOpenpicture == null) {
        break missingId;
      }

      return new ActivityScanerCodeBinding((RelativeLayout) rootView, bottomMask,
          captureContainter, captureCropLayout, capturePreview, captureScanLine, imageView1,
          imageView2, leftMask, llScanHelp, llScaner, rightMask, rlTitle, topBack, topMask,
          topOpenpicture);
    }
    // Turns the numeric ID into its resource name so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
