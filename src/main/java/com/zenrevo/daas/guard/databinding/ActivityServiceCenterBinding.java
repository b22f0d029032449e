/*
 * Binds the activity_service_center layout to typed fields so callers reach its views without
 * repeated lookups. The inflate methods build the layout and pass its root to bind, or a caller
 * with an existing root calls bind directly. bind looks up each required id in a fixed order and
 * wraps the included top bar in its own BaseTopBinding. It then either returns an instance holding
 * every view or throws, naming the first id it could not find. Every field is final, so an
 * instance never changes after construction.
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

public final class ActivityServiceCenterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; reached from outside only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutApplyAccess;

  @NonNull
  public final RelativeLayout layoutCusumerPhone;

  @NonNull
  public final LinearLayout layoutHolderHelp;

  @NonNull
  public final LinearLayout layoutOpenType;

  @NonNull
  public final RelativeLayout layoutPrivateAgreement;

  @NonNull
  public final LinearLayout layoutResidentHelp;

  @NonNull
  public final RelativeLayout layoutServiceAgreement;

  /**
   * Held as a nested BaseTopBinding, not a View, so views inside the included top bar are reached
   * through it.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final TextView textCopyright;

  /**
   * Private, so each instance comes from bind, which has already null-checked every argument.
   */
  private ActivityServiceCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layoutApplyAccess, @NonNull RelativeLayout layoutCusumerPhone,
      @NonNull LinearLayout layoutHolderHelp, @NonNull LinearLayout layoutOpenType,
      @NonNull RelativeLayout layoutPrivateAgreement, @NonNull LinearLayout layoutResidentHelp,
      @NonNull RelativeLayout layoutServiceAgreement, @NonNull BaseTopBinding layoutTop,
      @NonNull TextView textCopyright) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.layout1 = layout1;
    this.layoutApplyAccess = layoutApplyAccess;
    this.layoutCusumerPhone = layoutCusumerPhone;
    this.layoutHolderHelp = layoutHolderHelp;
    this.layoutOpenType = layoutOpenType;
    this.layoutPrivateAgreement = layoutPrivateAgreement;
    this.layoutResidentHelp = layoutResidentHelp;
    this.layoutServiceAgreement = layoutServiceAgreement;
    this.layoutTop = layoutTop;
    this.textCopyright = textCopyright;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must attach it.
   */
  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attach set to false, so the inflater can build layout params from it
    // while adding waits for the next step; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_service_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a lookup fails the root stays added to the parent even
    // though the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCenterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      id = R.id.img1;
      // Null means no view with this id was found under the root; the assignment to ImageView also
      // casts, so a view of another class throws ClassCastException here instead of breaking out.
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutApplyAccess;
      LinearLayout layoutApplyAccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyAccess == null) {
        break missingId;
      }

      id = R.id.layoutCusumerPhone;
      RelativeLayout layoutCusumerPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutCusumerPhone == null) {
        break missingId;
      }

      id = R.id.layoutHolderHelp;
      LinearLayout layoutHolderHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolderHelp == null) {
        break missingId;
      }

      id = R.id.layoutOpenType;
      LinearLayout layoutOpenType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenType == null) {
        break missingId;
      }

      id = R.id.layoutPrivateAgreement;
      RelativeLayout layoutPrivateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivateAgreement == null) {
        break missingId;
      }

      id = R.id.layoutResidentHelp;
      LinearLayout layoutResidentHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutResidentHelp == null) {
        break missingId;
      }

      id = R.id.layoutServiceAgreement;
      RelativeLayout layoutServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceAgreement == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Wrapped right after its null check, so anything BaseTopBinding.bind throws surfaces before
      // textCopyright is looked up.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.textCopyright;
      TextView textCopyright = ViewBindings.findChildViewById(rootView, id);
      if (textCopyright == null) {
        break missingId;
      }

      // The cast is reached only after every id is found, and it throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityServiceCenterBinding((RelativeLayout) rootView, img1, img2, img3, layout1,
          layoutApplyAccess, layoutCusumerPhone, layoutHolderHelp, layoutOpenType,
          layoutPrivateAgreement, layoutResidentHelp, layoutServiceAgreement, binding_layoutTop,
          textCopyright);
    }
    // Reached only through a break; if img1 and img2 are found but img3 is not, id still holds
    // R.id.img3 and the message names img3's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
