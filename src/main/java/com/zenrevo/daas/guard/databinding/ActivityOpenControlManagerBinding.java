/*
 * Gives typed, non-null references to the views of the activity_open_control_manager layout, whose
 * root is a LinearLayout. Inflation always ends in bind, which checks eighteen ids in a fixed
 * order. Seventeen of them are TextViews found directly, and one is an included top bar that bind
 * wraps in a BaseTopBinding. The binding is built only after all eighteen are found; the first
 * absent id makes bind throw with that id's resource name, so callers never get a partly filled
 * object.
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

public final class ActivityOpenControlManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a tree with any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every TextView field below, this is set only by the constructor after bind has confirmed
   * the view exists, so it is never null.
   */
  @NonNull
  public final TextView layoutCallSetting;

  @NonNull
  public final TextView layoutComplaint;

  @NonNull
  public final TextView layoutFace;

  @NonNull
  public final TextView layoutInformationAuth;

  @NonNull
  public final TextView layoutInformationCollect;

  @NonNull
  public final TextView layoutInviteOthers;

  /**
   * Bound to its own id, R.id.layoutInviteOthers1, separate from layoutInviteOthers; both must
   * exist in the layout.
   */
  @NonNull
  public final TextView layoutInviteOthers1;

  @NonNull
  public final TextView layoutKeyApply;

  @NonNull
  public final TextView layoutMyRoom;

  @NonNull
  public final TextView layoutOpenControl;

  @NonNull
  public final TextView layoutOpenRecord;

  @NonNull
  public final TextView layoutPass;

  @NonNull
  public final TextView layoutPropertyPhone;

  @NonNull
  public final TextView layoutRepair;

  @NonNull
  public final TextView layoutReview;

  /**
   * A nested binding for the included top bar, so that include's views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final BaseTopBinding layoutTitle;

  @NonNull
  public final TextView layoutVideo;

  @NonNull
  public final TextView layoutVideoRecord;

  /**
   * Private, so bind is the only route to an instance and every argument has already passed its
   * null check.
   */
  private ActivityOpenControlManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutCallSetting, @NonNull TextView layoutComplaint,
      @NonNull TextView layoutFace, @NonNull TextView layoutInformationAuth,
      @NonNull TextView layoutInformationCollect, @NonNull TextView layoutInviteOthers,
      @NonNull TextView layoutInviteOthers1, @NonNull TextView layoutKeyApply,
      @NonNull TextView layoutMyRoom, @NonNull TextView layoutOpenControl,
      @NonNull TextView layoutOpenRecord, @NonNull TextView layoutPass,
      @NonNull TextView layoutPropertyPhone, @NonNull TextView layoutRepair,
      @NonNull TextView layoutReview, @NonNull BaseTopBinding layoutTitle,
      @NonNull TextView layoutVideo, @NonNull TextView layoutVideoRecord) {
    this.rootView = rootView;
    this.layoutCallSetting = layoutCallSetting;
    this.layoutComplaint = layoutComplaint;
    this.layoutFace = layoutFace;
    this.layoutInformationAuth = layoutInformationAuth;
    this.layoutInformationCollect = layoutInformationCollect;
    this.layoutInviteOthers = layoutInviteOthers;
    this.layoutInviteOthers1 = layoutInviteOthers1;
    this.layoutKeyApply = layoutKeyApply;
    this.layoutMyRoom = layoutMyRoom;
    this.layoutOpenControl = layoutOpenControl;
    this.layoutOpenRecord = layoutOpenRecord;
    this.layoutPass = layoutPass;
    this.layoutPropertyPhone = layoutPropertyPhone;
    this.layoutRepair = layoutRepair;
    this.layoutReview = layoutReview;
    this.layoutTitle = layoutTitle;
    this.layoutVideo = layoutVideo;
    this.layoutVideoRecord = layoutVideoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenControlManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenControlManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent rather than the
    // layout's own root, which bind needs; parent is still passed so the root's layout params
    // match it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_open_control_manager, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenControlManagerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup records its id before searching. On a null result, break leaves this labeled
    // block and skips the return, so control reaches the throw with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.layoutCallSetting;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id; a view of another type is not null but fails the cast to TextView.
      TextView layoutCallSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallSetting == null) {
        break missingId;
      }

      id = R.id.layoutComplaint;
      TextView layoutComplaint = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplaint == null) {
        break missingId;
      }

      id = R.id.layoutFace;
      TextView layoutFace = ViewBindings.findChildViewById(rootView, id);
      if (layoutFace == null) {
        break missingId;
      }

      id = R.id.layoutInformationAuth;
      TextView layoutInformationAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformationAuth == null) {
        break missingId;
      }

      id = R.id.layoutInformationCollect;
      TextView layoutInformationCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformationCollect == null) {
        break missingId;
      }

      id = R.id.layoutInviteOthers;
      TextView layoutInviteOthers = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteOthers == null) {
        break missingId;
      }

      id = R.id.layoutInviteOthers1;
      TextView layoutInviteOthers1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteOthers1 == null) {
        break missingId;
      }

      id = R.id.layoutKeyApply;
      TextView layoutKeyApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyApply == null) {
        break missingId;
      }

      id = R.id.layoutMyRoom;
      TextView layoutMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRoom == null) {
        break missingId;
      }

      id = R.id.layoutOpenControl;
      TextView layoutOpenControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenControl == null) {
        break missingId;
      }

      id = R.id.layoutOpenRecord;
      TextView layoutOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenRecord == null) {
        break missingId;
      }

      id = R.id.layoutPass;
      TextView layoutPass = ViewBindings.findChildViewById(rootView, id);
      if (layoutPass == null) {
        break missingId;
      }

      id = R.id.layoutPropertyPhone;
      TextView layoutPropertyPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPropertyPhone == null) {
        break missingId;
      }

      id = R.id.layoutRepair;
      TextView layoutRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepair == null) {
        break missingId;
      }

      id = R.id.layoutReview;
      TextView layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Looked up as a plain View because it is the root of an included layout.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the include before layoutVideo and layoutVideoRecord are checked, so any exception
      // from BaseTopBinding.bind propagates straight out and those two ids are never looked up.
      BaseTopBinding binding_layoutTitle = BaseTopBinding.bind(layoutTitle);

      id = R.id.layoutVideo;
      TextView layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layoutVideoRecord;
      TextView layoutVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoRecord == null) {
        break missingId;
      }

      // Reached only once all eighteen lookups have returned non-null views.
      return new ActivityOpenControlManagerBinding((LinearLayout) rootView, layoutCallSetting,
          layoutComplaint, layoutFace, layoutInformationAuth, layoutInformationCollect,
          layoutInviteOthers, layoutInviteOthers1, layoutKeyApply, layoutMyRoom, layoutOpenControl,
          layoutOpenRecord, layoutPass, layoutPropertyPhone, layoutRepair, layoutReview,
          binding_layoutTitle, layoutVideo, layoutVideoRecord);
    }
    // Example: if every view up to layoutPass is found but layoutPropertyPhone is not, id equals
    // R.id.layoutPropertyPhone and the message ends with its name in
    // package:id/layoutPropertyPhone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
