/*
 * Binds the views of the activity_system_device_manage layout to typed final fields, either by
 * inflating the layout or by wrapping a root that was already inflated. Both inflate overloads end
 * in bind. bind looks up each required child by id in a fixed order and wraps the rl_title_top
 * include in a BaseTopBinding. It builds the instance only when every lookup succeeded; the first
 * missing view ends the lookups and raises a NullPointerException naming that view's resource. The
 * private constructor sets all fields once, and they never change afterwards.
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

public final class ActivitySystemDeviceManageBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot. bind casts it to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View Line1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlGateway;

  @NonNull
  public final RelativeLayout rlInfraredForward;

  @NonNull
  public final RelativeLayout rlKnxGateway;

  @NonNull
  public final RelativeLayout rlRS485GateWay;

  @NonNull
  public final RelativeLayout rlThreeInOne;

  /**
   * rlTitleTop holds a nested binding for the included top bar rather than a View; that binding
   * wraps the view found under the id rl_title_top.
   */
  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout zkteco;

  private ActivitySystemDeviceManageBinding(@NonNull LinearLayout rootView, @NonNull View Line1,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout rlGateway,
      @NonNull RelativeLayout rlInfraredForward, @NonNull RelativeLayout rlKnxGateway,
      @NonNull RelativeLayout rlRS485GateWay, @NonNull RelativeLayout rlThreeInOne,
      @NonNull BaseTopBinding rlTitleTop, @NonNull TextView tvName,
      @NonNull RelativeLayout zkteco) {
    this.rootView = rootView;
    this.Line1 = Line1;
    this.linearLayout = linearLayout;
    this.rlGateway = rlGateway;
    this.rlInfraredForward = rlInfraredForward;
    this.rlKnxGateway = rlKnxGateway;
    this.rlRS485GateWay = rlRS485GateWay;
    this.rlThreeInOne = rlThreeInOne;
    this.rlTitleTop = rlTitleTop;
    this.tvName = tvName;
    this.zkteco = zkteco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent. The
    // false flag keeps the root unattached, so the call returns the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_system_device_manage, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it; the
    // view is added before its children are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemDeviceManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id still holds the one that
    // failed. For example, if tvName and zkteco are both absent, the lookups stop at tvName and
    // the error names only tvName.
    missingId: {
      id = R.id.Line1;
      View Line1 = ViewBindings.findChildViewById(rootView, id);
      if (Line1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rlGateway;
      RelativeLayout rlGateway = ViewBindings.findChildViewById(rootView, id);
      if (rlGateway == null) {
        break missingId;
      }

      id = R.id.rlInfraredForward;
      RelativeLayout rlInfraredForward = ViewBindings.findChildViewById(rootView, id);
      if (rlInfraredForward == null) {
        break missingId;
      }

      id = R.id.rlKnxGateway;
      RelativeLayout rlKnxGateway = ViewBindings.findChildViewById(rootView, id);
      if (rlKnxGateway == null) {
        break missingId;
      }

      id = R.id.rlRS485GateWay;
      RelativeLayout rlRS485GateWay = ViewBindings.findChildViewById(rootView, id);
      if (rlRS485GateWay == null) {
        break missingId;
      }

      id = R.id.rlThreeInOne;
      RelativeLayout rlThreeInOne = ViewBindings.findChildViewById(rootView, id);
      if (rlThreeInOne == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      // The include is wrapped at once, before the later lookups; the raw view is not kept in any
      // field.
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.zkteco;
      RelativeLayout zkteco = ViewBindings.findChildViewById(rootView, id);
      if (zkteco == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned non-null views.
      return new ActivitySystemDeviceManageBinding((LinearLayout) rootView, Line1, linearLayout,
          rlGateway, rlInfraredForward, rlKnxGateway, rlRS485GateWay, rlThreeInOne,
          binding_rlTitleTop, tvName, zkteco);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
