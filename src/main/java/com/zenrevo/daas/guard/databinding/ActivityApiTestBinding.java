/*
 * Gives typed access to the activity_api_test layout, a LinearLayout root holding a column of
 * buttons and an included top bar. Both inflate overloads inflate that layout and then call bind.
 * bind looks up every child by id in declaration order, wraps the top bar in a BaseTopBinding, and
 * either builds the instance through the private constructor or throws a NullPointerException
 * naming the first id it could not find. Nothing is stored beyond the final view references, so an
 * instance is only a lookup table for one inflated view tree.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Every public field is assigned once in the constructor and is never reassigned, and all of them
 * except rlTitleTop are plain Button references.
 */
public final class ActivityApiTestBinding implements ViewBinding {
  /**
   * The root passed to bind, cast there to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateFamily;

  @NonNull
  public final Button btnGetUserAllFamily;

  @NonNull
  public final Button cancleInvitateMembers;

  @NonNull
  public final Button dealFamilyInvitation;

  @NonNull
  public final Button deleteFamily;

  @NonNull
  public final Button deleteFamilyMember;

  @NonNull
  public final Button getFamilyMembers;

  @NonNull
  public final Button getScenePhoto;

  @NonNull
  public final Button getWaitDealFamilys;

  @NonNull
  public final Button invitateMembers;

  @NonNull
  public final Button ownerTransfer;

  @NonNull
  public final Button queryCollect;

  /**
   * A nested binding made by BaseTopBinding.bind from the view with id rl_title_top, so callers
   * reach the top bar's children through this object rather than as a View.
   */
  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final Button saveCollect;

  @NonNull
  public final Button scanDevice;

  @NonNull
  public final Button updateFamilyMembers;

  @NonNull
  public final Button updateFamilyName;

  @NonNull
  public final Button updateFamilyStatus;

  /**
   * Called only from bind after all eighteen lookups succeed, so none of the arguments can be
   * null.
   */
  private ActivityApiTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreateFamily,
      @NonNull Button btnGetUserAllFamily, @NonNull Button cancleInvitateMembers,
      @NonNull Button dealFamilyInvitation, @NonNull Button deleteFamily,
      @NonNull Button deleteFamilyMember, @NonNull Button getFamilyMembers,
      @NonNull Button getScenePhoto, @NonNull Button getWaitDealFamilys,
      @NonNull Button invitateMembers, @NonNull Button ownerTransfer, @NonNull Button queryCollect,
      @NonNull BaseTopBinding rlTitleTop, @NonNull Button saveCollect, @NonNull Button scanDevice,
      @NonNull Button updateFamilyMembers, @NonNull Button updateFamilyName,
      @NonNull Button updateFamilyStatus) {
    this.rootView = rootView;
    this.btnCreateFamily = btnCreateFamily;
    this.btnGetUserAllFamily = btnGetUserAllFamily;
    this.cancleInvitateMembers = cancleInvitateMembers;
    this.dealFamilyInvitation = dealFamilyInvitation;
    this.deleteFamily = deleteFamily;
    this.deleteFamilyMember = deleteFamilyMember;
    this.getFamilyMembers = getFamilyMembers;
    this.getScenePhoto = getScenePhoto;
    this.getWaitDealFamilys = getWaitDealFamilys;
    this.invitateMembers = invitateMembers;
    this.ownerTransfer = ownerTransfer;
    this.queryCollect = queryCollect;
    this.rlTitleTop = rlTitleTop;
    this.saveCollect = saveCollect;
    this.scanDevice = scanDevice;
    this.updateFamilyMembers = updateFamilyMembers;
    this.updateFamilyName = updateFamilyName;
    this.updateFamilyStatus = updateFamilyStatus;
  }

  /**
   * Returns the same view that was given to bind, not a copy or a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout parameters are not applied from any container and the
   * view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityApiTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent only shapes the root's layout parameters, because inflate is told not to
   * attach; attaching is done afterwards by addView, which throws a NullPointerException if
   * attachToParent is true and parent is null.
   */
  @NonNull
  public static ActivityApiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attaching is requested, it happens before bind runs, so a failed bind still leaves the
    // new view inside parent.
    View root = inflater.inflate(R.layout.activity_api_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id in the order written below and stops at the first one that is missing. For
   * example, if every id except rl_title_top is present, the twelve buttons before it are found,
   * id equals R.id.rl_title_top at the break, and the thrown message ends with that id's resource
   * name.
   */
  @NonNull
  public static ActivityApiTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break leaves this block with id naming the missing view; only the return inside it exits
    // normally.
    missingId: {
      id = R.id.btnCreateFamily;
      Button btnCreateFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateFamily == null) {
        break missingId;
      }

      id = R.id.btnGetUserAllFamily;
      Button btnGetUserAllFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnGetUserAllFamily == null) {
        break missingId;
      }

      id = R.id.cancleInvitateMembers;
      Button cancleInvitateMembers = ViewBindings.findChildViewById(rootView, id);
      if (cancleInvitateMembers == null) {
        break missingId;
      }

      id = R.id.dealFamilyInvitation;
      Button dealFamilyInvitation = ViewBindings.findChildViewById(rootView, id);
      if (dealFamilyInvitation == null) {
        break missingId;
      }

      id = R.id.deleteFamily;
      Button deleteFamily = ViewBindings.findChildViewById(rootView, id);
      if (deleteFamily == null) {
        break missingId;
      }

      id = R.id.deleteFamilyMember;
      Button deleteFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (deleteFamilyMember == null) {
        break missingId;
      }

      id = R.id.getFamilyMembers;
      Button getFamilyMembers = ViewBindings.findChildViewById(rootView, id);
      if (getFamilyMembers == null) {
        break missingId;
      }

      id = R.id.getScenePhoto;
      Button getScenePhoto = ViewBindings.findChildViewById(rootView, id);
      if (getScenePhoto == null) {
        break missingId;
      }

      id = R.id.getWaitDealFamilys;
      Button getWaitDealFamilys = ViewBindings.findChildViewById(rootView, id);
      if (getWaitDealFamilys == null) {
        break missingId;
      }

      id = R.id.invitateMembers;
      Button invitateMembers = ViewBindings.findChildViewById(rootView, id);
      if (invitateMembers == null) {
        break missingId;
      }

      id = R.id.ownerTransfer;
      Button ownerTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ownerTransfer == null) {
        break missingId;
      }

      id = R.id.queryCollect;
      Button queryCollect = ViewBindings.findChildViewById(rootView, id);
      if (queryCollect == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      // Built only once the included view is known to exist; if BaseTopBinding.bind throws, the
      // remaining button lookups do not run.
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      id = R.id.saveCollect;
      Button saveCollect = ViewBindings.findChildViewById(rootView, id);
      if (saveCollect == null) {
        break missingId;
      }

      id = R.id.scanDevice;
      Button scanDevice = ViewBindings.findChildViewById(rootView, id);
      if (scanDevice == null) {
        break missingId;
      }

      id = R.id.updateFamilyMembers;
      Button updateFamilyMembers = ViewBindings.findChildViewById(rootView, id);
      if (updateFamilyMembers == null) {
        break missingId;
      }

      id = R.id.updateFamilyName;
      Button updateFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (updateFamilyName == null) {
        break missingId;
      }

      id = R.id.updateFamilyStatus;
      Button updateFamilyStatus = ViewBindings.findChildViewById(rootView, id);
      if (updateFamilyStatus == null) {
        break missingId;
      }

      // All lookups succeeded by this point; the cast requires the layout's root element to be a
      // LinearLayout.
      return new ActivityApiTestBinding((LinearLayout) rootView, btnCreateFamily, btnGetUserAllFamily,
          cancleInvitateMembers, dealFamilyInvitation, deleteFamily, deleteFamilyMember,
          getFamilyMembers, getScenePhoto, getWaitDealFamilys, invitateMembers, ownerTransfer,
          queryCollect, binding_rlTitleTop, saveCollect, scanDevice, updateFamilyMembers,
          updateFamilyName, updateFamilyStatus);
    }
    // Reached only after a break; getResourceName gives the package:type/entry name of the missing
    // id, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
