/*
 * Gives typed, non-null references to the views of the fragment_mine layout, so callers reach them
 * through fields instead of repeated id lookups. Callers either use an inflate overload, which
 * inflates R.layout.fragment_mine and hands the new root to bind, or call bind on a tree they
 * inflated themselves. bind looks up each of the 36 required ids beneath the root in a fixed
 * order. Only when every one is found does it pass them, with the root cast to RelativeLayout, to
 * the private constructor; otherwise it throws, naming the first id that was absent. All fields
 * are final, so a binding stays tied to the tree it was built from, and a new tree needs a new
 * bind call.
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

import com.zenrevo.daas.guard.R;

/**
 * Every public field is non-null once an instance exists, because bind reaches the constructor
 * only after all lookups succeed; callers can use them without null checks for as long as they
 * hold the binding.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Not found by id like the other fields: it is whatever view bind received, cast to
   * RelativeLayout, and it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgFaceBuy;

  @NonNull
  public final ImageView imgRedDotMessage;

  @NonNull
  public final ImageView imgRight1;

  @NonNull
  public final ImageView imgRight2;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgVideoBuy;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  /**
   * Field types follow the view found, not the name: this one is a TextView, while layoutFace,
   * layoutLogout, layoutPersonal, layoutServiceCenter and layoutVideo are RelativeLayouts, and
   * layout2 to layout5 are LinearLayouts.
   */
  @NonNull
  public final TextView layoutAuthManage;

  @NonNull
  public final TextView layoutComplaint;

  @NonNull
  public final RelativeLayout layoutFace;

  @NonNull
  public final TextView layoutInformationCollect;

  @NonNull
  public final TextView layoutInviteOthers;

  @NonNull
  public final TextView layoutKeyApply;

  @NonNull
  public final RelativeLayout layoutLogout;

  @NonNull
  public final TextView layoutMessage;

  @NonNull
  public final TextView layoutOpenControl;

  @NonNull
  public final TextView layoutOpenRecord;

  @NonNull
  public final RelativeLayout layoutPersonal;

  @NonNull
  public final TextView layoutPropertyPhone;

  @NonNull
  public final TextView layoutRepair;

  @NonNull
  public final RelativeLayout layoutServiceCenter;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final TextView layoutVideoRecord;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textFaceBusiness;

  @NonNull
  public final TextView textFaceBuy;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final TextView textVideoBuy;

  @NonNull
  public final TextView textVideoIntercom;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which checks each argument first. Adding a view
   * means adding a field, a parameter here, an assignment, a lookup block in bind and an argument
   * in bind's constructor call, all in matching positions, since the parameters are positional.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull ImageView imgAvatar, @NonNull ImageView imgFaceBuy,
      @NonNull ImageView imgRedDotMessage, @NonNull ImageView imgRight1,
      @NonNull ImageView imgRight2, @NonNull ImageView imgSetting, @NonNull ImageView imgVideoBuy,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layout5, @NonNull TextView layoutAuthManage,
      @NonNull TextView layoutComplaint, @NonNull RelativeLayout layoutFace,
      @NonNull TextView layoutInformationCollect, @NonNull TextView layoutInviteOthers,
      @NonNull TextView layoutKeyApply, @NonNull RelativeLayout layoutLogout,
      @NonNull TextView layoutMessage, @NonNull TextView layoutOpenControl,
      @NonNull TextView layoutOpenRecord, @NonNull RelativeLayout layoutPersonal,
      @NonNull TextView layoutPropertyPhone, @NonNull TextView layoutRepair,
      @NonNull RelativeLayout layoutServiceCenter, @NonNull RelativeLayout layoutVideo,
      @NonNull TextView layoutVideoRecord, @NonNull TextView textAccount,
      @NonNull TextView textFaceBusiness, @NonNull TextView textFaceBuy,
      @NonNull TextView textNickname, @NonNull TextView textVideoBuy,
      @NonNull TextView textVideoIntercom, @NonNull View view1) {
    this.rootView = rootView;
    this.img5 = img5;
    this.img6 = img6;
    this.imgAvatar = imgAvatar;
    this.imgFaceBuy = imgFaceBuy;
    this.imgRedDotMessage = imgRedDotMessage;
    this.imgRight1 = imgRight1;
    this.imgRight2 = imgRight2;
    this.imgSetting = imgSetting;
    this.imgVideoBuy = imgVideoBuy;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutAuthManage = layoutAuthManage;
    this.layoutComplaint = layoutComplaint;
    this.layoutFace = layoutFace;
    this.layoutInformationCollect = layoutInformationCollect;
    this.layoutInviteOthers = layoutInviteOthers;
    this.layoutKeyApply = layoutKeyApply;
    this.layoutLogout = layoutLogout;
    this.layoutMessage = layoutMessage;
    this.layoutOpenControl = layoutOpenControl;
    this.layoutOpenRecord = layoutOpenRecord;
    this.layoutPersonal = layoutPersonal;
    this.layoutPropertyPhone = layoutPropertyPhone;
    this.layoutRepair = layoutRepair;
    this.layoutServiceCenter = layoutServiceCenter;
    this.layoutVideo = layoutVideo;
    this.layoutVideoRecord = layoutVideoRecord;
    this.textAccount = textAccount;
    this.textFaceBusiness = textFaceBusiness;
    this.textFaceBuy = textFaceBuy;
    this.textNickname = textNickname;
    this.textVideoBuy = textVideoBuy;
    this.textVideoIntercom = textVideoIntercom;
    this.view1 = view1;
  }

  /**
   * Returns the view bind received; for the inflate overloads that is the freshly inflated layout
   * root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, root-level layout attributes that need a container's LayoutParams are not
   * applied, and the returned root is detached, so the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly for addView;
   * when false, parent may be null and only the inflater sees it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent instead of the
    // new layout, and bind would then search and cast the wrong view. The parent is still passed
    // so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as inflating attached, while root
      // still refers to the layout itself.
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds this layout. rootView must be a RelativeLayout or the final
   * cast throws ClassCastException, and that cast runs only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The block always ends in a return, so the lines after it run only through a break; id then
    // holds the id whose lookup just came back null.
    missingId: {
      // Lookups run in field declaration order, and that order decides what is reported: if img6
      // and imgAvatar are both absent, the block stops at img6 and the message names only img6.
      id = R.id.img5;
      // The generic result is assigned to the declared type, so a view that carries this id but is
      // of another class throws ClassCastException here instead of giving null.
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgFaceBuy;
      ImageView imgFaceBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceBuy == null) {
        break missingId;
      }

      id = R.id.imgRedDotMessage;
      ImageView imgRedDotMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgRedDotMessage == null) {
        break missingId;
      }

      id = R.id.imgRight1;
      ImageView imgRight1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRight1 == null) {
        break missingId;
      }

      id = R.id.imgRight2;
      ImageView imgRight2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRight2 == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.imgVideoBuy;
      ImageView imgVideoBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoBuy == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layoutAuthManage;
      TextView layoutAuthManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthManage == null) {
        break missingId;
      }

      id = R.id.layoutComplaint;
      TextView layoutComplaint = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplaint == null) {
        break missingId;
      }

      id = R.id.layoutFace;
      RelativeLayout layoutFace = ViewBindings.findChildViewById(rootView, id);
      if (layoutFace == null) {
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

      id = R.id.layoutKeyApply;
      TextView layoutKeyApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyApply == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      RelativeLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      TextView layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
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

      id = R.id.layoutPersonal;
      RelativeLayout layoutPersonal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonal == null) {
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

      id = R.id.layoutServiceCenter;
      RelativeLayout layoutServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceCenter == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layoutVideoRecord;
      TextView layoutVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoRecord == null) {
        break missingId;
      }

      id = R.id.textAccount;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.textFaceBusiness;
      TextView textFaceBusiness = ViewBindings.findChildViewById(rootView, id);
      if (textFaceBusiness == null) {
        break missingId;
      }

      id = R.id.textFaceBuy;
      TextView textFaceBuy = ViewBindings.findChildViewById(rootView, id);
      if (textFaceBuy == null) {
        break missingId;
      }

      id = R.id.textNickname;
      TextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.textVideoBuy;
      TextView textVideoBuy = ViewBindings.findChildViewById(rootView, id);
      if (textVideoBuy == null) {
        break missingId;
      }

      id = R.id.textVideoIntercom;
      TextView textVideoIntercom = ViewBindings.findChildViewById(rootView, id);
      if (textVideoIntercom == null) {
        break missingId;
      }

      id = R.id.view1;
      // Looked up as a plain View, so any view class passes; this check fails only when the id is
      // absent.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The argument order must mirror the constructor exactly. Many neighbours share a type, so
      // swapping, say, imgRight1 and imgRight2 would still compile but would bind each field to
      // the other view.
      return new FragmentMineBinding((RelativeLayout) rootView, img5, img6, imgAvatar, imgFaceBuy,
          imgRedDotMessage, imgRight1, imgRight2, imgSetting, imgVideoBuy, layout2, layout3, layout4,
          layout5, layoutAuthManage, layoutComplaint, layoutFace, layoutInformationCollect,
          layoutInviteOthers, layoutKeyApply, layoutLogout, layoutMessage, layoutOpenControl,
          layoutOpenRecord, layoutPersonal, layoutPropertyPhone, layoutRepair, layoutServiceCenter,
          layoutVideo, layoutVideoRecord, textAccount, textFaceBusiness, textFaceBuy, textNickname,
          textVideoBuy, textVideoIntercom, view1);
    }
    // getResourceName gives the full package:type/entry form, so a missing img6 yields a message
    // ending in id/img6, preceded by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown at bind time rather than returned as null, so a layout that has lost a
    // view fails here, not at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
