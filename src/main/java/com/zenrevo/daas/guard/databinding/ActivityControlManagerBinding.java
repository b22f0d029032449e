/*
 * Binds the control manager screen, whose root is a LinearLayout rather than the RelativeLayout
 * used by the complaint screens. inflate builds the activity_control_manager layout and passes the
 * root to bind. bind looks up twenty-two required children by id in a fixed order, throws on the
 * first one absent, and wraps layoutTop through BaseTopBinding.bind. It then casts the root and
 * calls the private constructor. Callers use the public fields directly; nothing is searched for
 * again after bind returns.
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

/**
 * Fields are assigned once, in the constructor. To pick up views from a different tree, call bind
 * again and use the new instance.
 */
public final class ActivityControlManagerBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgFaceBuy and imgFaceBuy1 have distinct ids and both are required; the same holds for
   * imgVideoBuy and imgVideoBuy1.
   */
  @NonNull
  public final ImageView imgFaceBuy;

  @NonNull
  public final ImageView imgFaceBuy1;

  @NonNull
  public final ImageView imgRight1;

  @NonNull
  public final ImageView imgRight2;

  @NonNull
  public final ImageView imgVideoBuy;

  @NonNull
  public final ImageView imgVideoBuy1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RelativeLayout layoutFace;

  @NonNull
  public final LinearLayout layoutInformationAuth;

  @NonNull
  public final LinearLayout layoutInformationCollect;

  @NonNull
  public final LinearLayout layoutInviteOthers;

  @NonNull
  public final LinearLayout layoutKeyApply;

  @NonNull
  public final LinearLayout layoutMyRoom;

  @NonNull
  public final LinearLayout layoutPass;

  @NonNull
  public final LinearLayout layoutReview;

  /**
   * A nested binding returned by BaseTopBinding.bind for the layoutTop child. Its views are
   * reached through that object, not through fields of this class.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RelativeLayout layoutVideo;

  /**
   * Typed FontTextView; its declared type, not its name, decides what can be called on it.
   */
  @NonNull
  public final FontTextView layoutVideoRecord;

  @NonNull
  public final TextView textFaceBusiness;

  @NonNull
  public final TextView textFaceBuy;

  @NonNull
  public final TextView textVideoBuy;

  @NonNull
  public final TextView textVideoIntercom;

  /**
   * Arguments must stay in the same order as in the bind call. Six ImageView parameters and a run
   * of seven LinearLayout ones sit side by side, so swapping two of them still compiles but would
   * leave, say, imgRight1 pointing at the imgRight2 view.
   */
  private ActivityControlManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFaceBuy, @NonNull ImageView imgFaceBuy1, @NonNull ImageView imgRight1,
      @NonNull ImageView imgRight2, @NonNull ImageView imgVideoBuy,
      @NonNull ImageView imgVideoBuy1, @NonNull LinearLayout layout2,
      @NonNull RelativeLayout layoutFace, @NonNull LinearLayout layoutInformationAuth,
      @NonNull LinearLayout layoutInformationCollect, @NonNull LinearLayout layoutInviteOthers,
      @NonNull LinearLayout layoutKeyApply, @NonNull LinearLayout layoutMyRoom,
      @NonNull LinearLayout layoutPass, @NonNull LinearLayout layoutReview,
      @NonNull BaseTopBinding layoutTop, @NonNull RelativeLayout layoutVideo,
      @NonNull FontTextView layoutVideoRecord, @NonNull TextView textFaceBusiness,
      @NonNull TextView textFaceBuy, @NonNull TextView textVideoBuy,
      @NonNull TextView textVideoIntercom) {
    this.rootView = rootView;
    this.imgFaceBuy = imgFaceBuy;
    this.imgFaceBuy1 = imgFaceBuy1;
    this.imgRight1 = imgRight1;
    this.imgRight2 = imgRight2;
    this.imgVideoBuy = imgVideoBuy;
    this.imgVideoBuy1 = imgVideoBuy1;
    this.layout2 = layout2;
    this.layoutFace = layoutFace;
    this.layoutInformationAuth = layoutInformationAuth;
    this.layoutInformationCollect = layoutInformationCollect;
    this.layoutInviteOthers = layoutInviteOthers;
    this.layoutKeyApply = layoutKeyApply;
    this.layoutMyRoom = layoutMyRoom;
    this.layoutPass = layoutPass;
    this.layoutReview = layoutReview;
    this.layoutTop = layoutTop;
    this.layoutVideo = layoutVideo;
    this.layoutVideoRecord = layoutVideoRecord;
    this.textFaceBusiness = textFaceBusiness;
    this.textFaceBuy = textFaceBuy;
    this.textVideoBuy = textVideoBuy;
    this.textVideoIntercom = textVideoIntercom;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityControlManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; a true attachToParent makes this method call
   * addView itself, which needs a non-null parent. Passing a parent with false only supplies
   * layout params of the parent's type.
   */
  @NonNull
  public static ActivityControlManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_control_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already attached.
    return bind(root);
  }

  /**
   * Usable on any existing tree. The twenty-two lookups run in the order below and stop at the
   * first null, so if both layoutPass and textVideoBuy are missing, only layoutPass is reported.
   */
  @NonNull
  public static ActivityControlManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup fails, it already holds the id to
      // report.
      id = R.id.imgFaceBuy;
      ImageView imgFaceBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceBuy == null) {
        break missingId;
      }

      id = R.id.imgFaceBuy1;
      ImageView imgFaceBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceBuy1 == null) {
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

      id = R.id.imgVideoBuy;
      ImageView imgVideoBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoBuy == null) {
        break missingId;
      }

      id = R.id.imgVideoBuy1;
      ImageView imgVideoBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoBuy1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layoutFace;
      RelativeLayout layoutFace = ViewBindings.findChildViewById(rootView, id);
      if (layoutFace == null) {
        break missingId;
      }

      id = R.id.layoutInformationAuth;
      LinearLayout layoutInformationAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformationAuth == null) {
        break missingId;
      }

      id = R.id.layoutInformationCollect;
      LinearLayout layoutInformationCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformationCollect == null) {
        break missingId;
      }

      id = R.id.layoutInviteOthers;
      LinearLayout layoutInviteOthers = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteOthers == null) {
        break missingId;
      }

      id = R.id.layoutKeyApply;
      LinearLayout layoutKeyApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyApply == null) {
        break missingId;
      }

      id = R.id.layoutMyRoom;
      LinearLayout layoutMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRoom == null) {
        break missingId;
      }

      id = R.id.layoutPass;
      LinearLayout layoutPass = ViewBindings.findChildViewById(rootView, id);
      if (layoutPass == null) {
        break missingId;
      }

      id = R.id.layoutReview;
      LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Held as a plain View, since only the binding built from it is kept.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs before layoutVideo and the later lookups, so anything BaseTopBinding.bind throws for
      // this subtree surfaces before a missing view further down.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.layoutVideo;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layoutVideoRecord;
      FontTextView layoutVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoRecord == null) {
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

      // Reached only when all twenty-two lookups succeed. A root that is not a LinearLayout fails
      // at this cast with ClassCastException rather than with the missing-view message.
      return new ActivityControlManagerBinding((LinearLayout) rootView, imgFaceBuy, imgFaceBuy1,
          imgRight1, imgRight2, imgVideoBuy, imgVideoBuy1, layout2, layoutFace,
          layoutInformationAuth, layoutInformationCollect, layoutInviteOthers, layoutKeyApply,
          layoutMyRoom, layoutPass, layoutReview, binding_layoutTop, layoutVideo, layoutVideoRecord,
          textFaceBusiness, textFaceBuy, textVideoBuy, textVideoIntercom);
    }
    // Converts the failed id into its package:id/entry name, for example <package>:id/layoutPass,
    // and appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
