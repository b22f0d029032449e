/*
 * Binds the activity_personal layout, whose fields are a save button, a nickname text view, four
 * images, avatar, boy, girl and phone rows, an included title bar and two text views. The title
 * bar is exposed as a BaseTopBinding. bind walks all thirteen ids in a fixed order and builds the
 * instance only when every one is found. If any lookup fails, control leaves the labelled block
 * with id set to that view, and a NullPointerException names it. Callers therefore never see a
 * null field.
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

public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * This is the outermost view, handed out by getRoot. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView etNickname;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgBoy;

  @NonNull
  public final ImageView imgGirl;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutBoy;

  @NonNull
  public final LinearLayout layoutGirl;

  @NonNull
  public final RelativeLayout layoutPhone;

  /**
   * The included title bar is held as its own binding. Its inner views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final BaseTopBinding layoutTitle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textPhone;

  private ActivityPersonalBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull TextView etNickname, @NonNull ImageView imgAvatar, @NonNull ImageView imgBoy,
      @NonNull ImageView imgGirl, @NonNull ImageView imgRight, @NonNull RelativeLayout layoutAvatar,
      @NonNull LinearLayout layoutBoy, @NonNull LinearLayout layoutGirl,
      @NonNull RelativeLayout layoutPhone, @NonNull BaseTopBinding layoutTitle,
      @NonNull TextView text1, @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNickname = etNickname;
    this.imgAvatar = imgAvatar;
    this.imgBoy = imgBoy;
    this.imgGirl = imgGirl;
    this.imgRight = imgRight;
    this.layoutAvatar = layoutAvatar;
    this.layoutBoy = layoutBoy;
    this.layoutGirl = layoutGirl;
    this.layoutPhone = layoutPhone;
    this.layoutTitle = layoutTitle;
    this.text1 = text1;
    this.textPhone = textPhone;
  }

  /**
   * getRoot returns the same view that bind received, so it is what an activity would show or what
   * a parent would hold.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and no attaching. The root's layout params are then left
   * to whoever adds it.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. Attaching is still false
    // here and happens only in the addView below.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order below, from btnSave to textPhone. When several views are
    // missing, only the first one in this order is reported.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etNickname;
      TextView etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBoy;
      ImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.imgGirl;
      ImageView imgGirl = ViewBindings.findChildViewById(rootView, id);
      if (imgGirl == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layoutBoy;
      LinearLayout layoutBoy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoy == null) {
        break missingId;
      }

      id = R.id.layoutGirl;
      LinearLayout layoutGirl = ViewBindings.findChildViewById(rootView, id);
      if (layoutGirl == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      // layoutTitle is found as a plain View because it is an include, and it is turned into a
      // typed binding on the next line.
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This wrapping happens mid-sequence. text1 and textPhone are still checked afterwards, so a
      // failure there discards this nested binding.
      BaseTopBinding binding_layoutTitle = BaseTopBinding.bind(layoutTitle);

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      // All thirteen references are non-null at this point. A root that is not a LinearLayout
      // fails this cast with a ClassCastException.
      return new ActivityPersonalBinding((LinearLayout) rootView, btnSave, etNickname, imgAvatar,
          imgBoy, imgGirl, imgRight, layoutAvatar, layoutBoy, layoutGirl, layoutPhone,
          binding_layoutTitle, text1, textPhone);
    }
    // For example, if every view up to layoutPhone resolves but layoutTitle does not, id is
    // R.id.layoutTitle and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
