/*
 * Binds the activity_setting layout, a vertical LinearLayout root, to typed fields for its rows,
 * switches, labels, logout button and included top bar. The inflate methods inflate the layout and
 * call bind on the root, and bind can also be called on a root the caller already has. bind checks
 * each id in the order the fields are declared, stopping at the first one that is absent. It wraps
 * the top bar in a BaseTopBinding and builds the instance only after every lookup succeeds. The
 * fields are final and set once, in the private constructor.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts to that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autStart;

  @NonNull
  public final LinearLayout bgMessage;

  @NonNull
  public final ImageView ivWarnTip;

  /**
   * Typed Button despite its layout-style name; the id must resolve to a Button or subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final Button layoutLogout;

  /**
   * Included top bar, exposed as its own binding, so its children are reached through layoutTop
   * rather than through this class.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View lineTopAbout;

  @NonNull
  public final LinearLayout ll2quick;

  @NonNull
  public final LinearLayout llBackgroundPopUp;

  @NonNull
  public final LinearLayout llBackstage;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llLockScreenDisplay;

  @NonNull
  public final LinearLayout llMessageNotification;

  @NonNull
  public final LinearLayout llPowerSavingMode;

  @NonNull
  public final LinearLayout llSuspension;

  /**
   * The switch fields use android.widget.Switch, so the layout must place that class or a subclass
   * at each of these ids.
   */
  @NonNull
  public final Switch swBattery;

  @NonNull
  public final Switch swHome;

  @NonNull
  public final Switch swNotice;

  @NonNull
  public final Switch swWarning;

  /**
   * The text fields use FontTextView from the common view package, not a platform TextView.
   */
  @NonNull
  public final FontTextView tvAbout;

  /**
   * Bound as a LinearLayout despite its text-style name, so it exposes container methods only.
   */
  @NonNull
  public final LinearLayout tvEliminate;

  @NonNull
  public final FontTextView tvHelloBatter2;

  @NonNull
  public final FontTextView tvHelloBattery;

  @NonNull
  public final FontTextView tvHelloBattery1;

  @NonNull
  public final FontTextView tvMB;

  /**
   * Private, so each instance comes from bind after every argument has passed its null check.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout autStart,
      @NonNull LinearLayout bgMessage, @NonNull ImageView ivWarnTip,
      @NonNull Button layoutLogout, @NonNull BaseTopBinding layoutTop,
      @NonNull View lineTopAbout, @NonNull LinearLayout ll2quick,
      @NonNull LinearLayout llBackgroundPopUp, @NonNull LinearLayout llBackstage,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llLockScreenDisplay,
      @NonNull LinearLayout llMessageNotification, @NonNull LinearLayout llPowerSavingMode,
      @NonNull LinearLayout llSuspension, @NonNull Switch swBattery, @NonNull Switch swHome,
      @NonNull Switch swNotice, @NonNull Switch swWarning, @NonNull FontTextView tvAbout,
      @NonNull LinearLayout tvEliminate, @NonNull FontTextView tvHelloBatter2,
      @NonNull FontTextView tvHelloBattery, @NonNull FontTextView tvHelloBattery1,
      @NonNull FontTextView tvMB) {
    this.rootView = rootView;
    this.autStart = autStart;
    this.bgMessage = bgMessage;
    this.ivWarnTip = ivWarnTip;
    this.layoutLogout = layoutLogout;
    this.layoutTop = layoutTop;
    this.lineTopAbout = lineTopAbout;
    this.ll2quick = ll2quick;
    this.llBackgroundPopUp = llBackgroundPopUp;
    this.llBackstage = llBackstage;
    this.llCall = llCall;
    this.llLockScreenDisplay = llLockScreenDisplay;
    this.llMessageNotification = llMessageNotification;
    this.llPowerSavingMode = llPowerSavingMode;
    this.llSuspension = llSuspension;
    this.swBattery = swBattery;
    this.swHome = swHome;
    this.swNotice = swNotice;
    this.swWarning = swWarning;
    this.tvAbout = tvAbout;
    this.tvEliminate = tvEliminate;
    this.tvHelloBatter2 = tvHelloBatter2;
    this.tvHelloBattery = tvHelloBattery;
    this.tvHelloBattery1 = tvHelloBattery1;
    this.tvMB = tvMB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout params and no attach; the caller adds the root itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater use the parent's layout
    // params, with adding done explicitly below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the addView, so a missing view leaves the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // The id constant is written in snake_case while the field is camelCase; lookups always use
      // the R.id name as it appears in the layout.
      id = R.id.aut_start;
      LinearLayout autStart = ViewBindings.findChildViewById(rootView, id);
      if (autStart == null) {
        break missingId;
      }

      id = R.id.bg_message;
      LinearLayout bgMessage = ViewBindings.findChildViewById(rootView, id);
      if (bgMessage == null) {
        break missingId;
      }

      id = R.id.ivWarnTip;
      ImageView ivWarnTip = ViewBindings.findChildViewById(rootView, id);
      if (ivWarnTip == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      Button layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Looked up as a plain View because it is wrapped by BaseTopBinding right after the null
      // check, not stored directly.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Any exception from BaseTopBinding.bind propagates before lineTopAbout and the later ids
      // are checked.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.lineTopAbout;
      View lineTopAbout = ViewBindings.findChildViewById(rootView, id);
      if (lineTopAbout == null) {
        break missingId;
      }

      id = R.id.ll2quick;
      LinearLayout ll2quick = ViewBindings.findChildViewById(rootView, id);
      if (ll2quick == null) {
        break missingId;
      }

      id = R.id.llBackgroundPopUp;
      LinearLayout llBackgroundPopUp = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundPopUp == null) {
        break missingId;
      }

      id = R.id.llBackstage;
      LinearLayout llBackstage = ViewBindings.findChildViewById(rootView, id);
      if (llBackstage == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llLockScreenDisplay;
      LinearLayout llLockScreenDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llLockScreenDisplay == null) {
        break missingId;
      }

      id = R.id.llMessageNotification;
      LinearLayout llMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (llMessageNotification == null) {
        break missingId;
      }

      id = R.id.llPowerSavingMode;
      LinearLayout llPowerSavingMode = ViewBindings.findChildViewById(rootView, id);
      if (llPowerSavingMode == null) {
        break missingId;
      }

      id = R.id.llSuspension;
      LinearLayout llSuspension = ViewBindings.findChildViewById(rootView, id);
      if (llSuspension == null) {
        break missingId;
      }

      id = R.id.swBattery;
      // The generic lookup casts on assignment, so a non-Switch view at this id throws
      // ClassCastException rather than taking the break path.
      Switch swBattery = ViewBindings.findChildViewById(rootView, id);
      if (swBattery == null) {
        break missingId;
      }

      id = R.id.swHome;
      Switch swHome = ViewBindings.findChildViewById(rootView, id);
      if (swHome == null) {
        break missingId;
      }

      id = R.id.swNotice;
      Switch swNotice = ViewBindings.findChildViewById(rootView, id);
      if (swNotice == null) {
        break missingId;
      }

      id = R.id.swWarning;
      Switch swWarning = ViewBindings.findChildViewById(rootView, id);
      if (swWarning == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      FontTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvEliminate;
      // A LinearLayout is required here; a text view at this id would fail the cast.
      LinearLayout tvEliminate = ViewBindings.findChildViewById(rootView, id);
      if (tvEliminate == null) {
        break missingId;
      }

      id = R.id.tvHelloBatter2;
      FontTextView tvHelloBatter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelloBatter2 == null) {
        break missingId;
      }

      id = R.id.tvHelloBattery;
      FontTextView tvHelloBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvHelloBattery == null) {
        break missingId;
      }

      id = R.id.tvHelloBattery1;
      FontTextView tvHelloBattery1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelloBattery1 == null) {
        break missingId;
      }

      id = R.id.tvMB;
      FontTextView tvMB = ViewBindings.findChildViewById(rootView, id);
      if (tvMB == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, autStart, bgMessage, ivWarnTip,
          layoutLogout, binding_layoutTop, lineTopAbout, ll2quick, llBackgroundPopUp, llBackstage,
          llCall, llLockScreenDisplay, llMessageNotification, llPowerSavingMode, llSuspension,
          swBattery, swHome, swNotice, swWarning, tvAbout, tvEliminate, tvHelloBatter2,
          tvHelloBattery, tvHelloBattery1, tvMB);
    }
    // Only the first missing id is reported: with tvAbout and tvMB both absent, the loop breaks at
    // tvAbout, so id holds R.id.tvAbout and the message names only tvAbout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
