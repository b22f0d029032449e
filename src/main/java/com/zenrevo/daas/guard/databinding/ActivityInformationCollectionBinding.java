/*
 * Holds typed references to the views of the information collection layout, so an activity can
 * reach them without calling findViewById itself. Either inflate overload inflates
 * R.layout.activity_information_collection and hands the root to bind. bind finds each required
 * child by id in a fixed order and passes them all to the private constructor. Fields are final,
 * so a built binding does not change. The first child that cannot be found stops bind with a
 * NullPointerException naming that id, so a binding is never returned with a null field.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityInformationCollectionBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; it is always a RelativeLayout
   * because bind casts the passed root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etIdentityNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgBoy;

  @NonNull
  public final ImageView imgGirl;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutBoy;

  @NonNull
  public final RelativeLayout layoutFaceCollect;

  @NonNull
  public final LinearLayout layoutGirl;

  /**
   * Holds a nested binding rather than a raw view: bind wraps the view found at R.id.layoutTop
   * with BaseTopBinding.bind.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final LinearLayout linearlayoutface;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textBirthday;

  @NonNull
  public final TextView textFaceCollect;

  @NonNull
  public final TextView textNote;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityInformationCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull EditText etIdentityNumber, @NonNull EditText etName,
      @NonNull ImageView imgBoy, @NonNull ImageView imgGirl, @NonNull ImageView imgRight,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layoutBoy,
      @NonNull RelativeLayout layoutFaceCollect, @NonNull LinearLayout layoutGirl,
      @NonNull BaseTopBinding layoutTop, @NonNull LinearLayout linearlayoutface,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView textBirthday, @NonNull TextView textFaceCollect,
      @NonNull TextView textNote) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etIdentityNumber = etIdentityNumber;
    this.etName = etName;
    this.imgBoy = imgBoy;
    this.imgGirl = imgGirl;
    this.imgRight = imgRight;
    this.layout1 = layout1;
    this.layoutBoy = layoutBoy;
    this.layoutFaceCollect = layoutFaceCollect;
    this.layoutGirl = layoutGirl;
    this.layoutTop = layoutTop;
    this.linearlayoutface = linearlayoutface;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textBirthday = textBirthday;
    this.textFaceCollect = textFaceCollect;
    this.textNote = textNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the layout's own root rather than parent. Attaching is done explicitly below,
    // and a true attachToParent needs a non-null parent because parent.addView is called on it.
    View root = inflater.inflate(R.layout.activity_information_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInformationCollectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when the lookup fails, it still holds the id to
      // report.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etIdentityNumber;
      EditText etIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdentityNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutBoy;
      LinearLayout layoutBoy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoy == null) {
        break missingId;
      }

      id = R.id.layoutFaceCollect;
      RelativeLayout layoutFaceCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceCollect == null) {
        break missingId;
      }

      id = R.id.layoutGirl;
      LinearLayout layoutGirl = ViewBindings.findChildViewById(rootView, id);
      if (layoutGirl == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Looked up as a plain View because only BaseTopBinding.bind needs it, not a concrete widget
      // type.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything BaseTopBinding.bind throws surfaces ahead
      // of a missing linearlayoutface or any later view.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.linearlayoutface;
      LinearLayout linearlayoutface = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutface == null) {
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

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.textBirthday;
      TextView textBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.textFaceCollect;
      TextView textFaceCollect = ViewBindings.findChildViewById(rootView, id);
      if (textFaceCollect == null) {
        break missingId;
      }

      id = R.id.textNote;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityInformationCollectionBinding((RelativeLayout) rootView, btnSave,
          etIdentityNumber, etName, imgBoy, imgGirl, imgRight, layout1, layoutBoy, layoutFaceCollect,
          layoutGirl, binding_layoutTop, linearlayoutface, text1, text2, text3, textBirthday,
          textFaceCollect, textNote);
    }
    // Only reached through a break, with id holding the first missing view. For example, with
    // btnSave and etIdentityNumber present but etName absent, id is R.id.etName, and
    // getResourceName makes the message end in "<package>:id/etName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
