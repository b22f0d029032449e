/*
 * Binds the child views of the activity_visitors layout to typed public fields so screen code can
 * use them directly. inflate creates the view tree and hands its root to bind, and bind also works
 * on a root inflated elsewhere. Unlike the other bindings in this package, layoutTop here is found
 * as a plain RelativeLayout and is not bound through BaseTopBinding, so this class holds no nested
 * binding. The object is built only after every lookup succeeds; otherwise bind throws naming the
 * first id it could not find.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityVisitorsBinding implements ViewBinding {
  /**
   * The root given to bind, typed as RelativeLayout through the cast in bind, so the layout's root
   * element must be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgOneTime;

  @NonNull
  public final ImageView imgValid;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutMyInvitation;

  @NonNull
  public final LinearLayout layoutOneTime;

  @NonNull
  public final RelativeLayout layoutRoom;

  @NonNull
  public final RelativeLayout layoutTime;

  /**
   * A plain RelativeLayout for the top area; any views inside it are not exposed by this binding
   * and must be looked up from it.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout layoutValid;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textRoom;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvUseType;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null after its
   * checks.
   */
  private ActivityVisitorsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreate,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView imgBack,
      @NonNull ImageView imgOneTime, @NonNull ImageView imgValid, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layoutMyInvitation, @NonNull LinearLayout layoutOneTime,
      @NonNull RelativeLayout layoutRoom, @NonNull RelativeLayout layoutTime,
      @NonNull RelativeLayout layoutTop, @NonNull LinearLayout layoutValid, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView textRoom, @NonNull TextView textTime,
      @NonNull TextView textTitle, @NonNull TextView tvUseType) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.img1 = img1;
    this.img2 = img2;
    this.imgBack = imgBack;
    this.imgOneTime = imgOneTime;
    this.imgValid = imgValid;
    this.layout1 = layout1;
    this.layoutMyInvitation = layoutMyInvitation;
    this.layoutOneTime = layoutOneTime;
    this.layoutRoom = layoutRoom;
    this.layoutTime = layoutTime;
    this.layoutTop = layoutTop;
    this.layoutValid = layoutValid;
    this.text1 = text1;
    this.text2 = text2;
    this.textRoom = textRoom;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.tvUseType = tvUseType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout attributes on the root are not resolved
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the inflater returns the new root rather than parent. The root
    // is added by hand below when asked.
    View root = inflater.inflate(R.layout.activity_visitors, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw after this block with id left at the missing view.
    // Falling through to the return inside means all views were found.
    missingId: {
      id = R.id.btnCreate;
      // The lookups follow the constructor's parameter order; when several views are missing, only
      // the first in this order is named.
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgOneTime;
      ImageView imgOneTime = ViewBindings.findChildViewById(rootView, id);
      if (imgOneTime == null) {
        break missingId;
      }

      id = R.id.imgValid;
      ImageView imgValid = ViewBindings.findChildViewById(rootView, id);
      if (imgValid == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutMyInvitation;
      LinearLayout layoutMyInvitation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyInvitation == null) {
        break missingId;
      }

      id = R.id.layoutOneTime;
      LinearLayout layoutOneTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneTime == null) {
        break missingId;
      }

      id = R.id.layoutRoom;
      RelativeLayout layoutRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoom == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // The generic lookup is assigned to a RelativeLayout, so if the view with this id has some
      // other class the assignment fails with ClassCastException instead of returning null.
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutValid;
      LinearLayout layoutValid = ViewBindings.findChildViewById(rootView, id);
      if (layoutValid == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textRoom;
      TextView textRoom = ViewBindings.findChildViewById(rootView, id);
      if (textRoom == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvUseType;
      TextView tvUseType = ViewBindings.findChildViewById(rootView, id);
      if (tvUseType == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new ActivityVisitorsBinding((RelativeLayout) rootView, btnCreate, img1, img2, imgBack,
          imgOneTime, imgValid, layout1, layoutMyInvitation, layoutOneTime, layoutRoom, layoutTime,
          layoutTop, layoutValid, text1, text2, textRoom, textTime, textTitle, tvUseType);
    }
    // Example: with btnCreate through imgBack present and imgOneTime absent, id holds
    // R.id.imgOneTime here. The message then ends with a name of the form package:id/imgOneTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
