/*
 * Binds the views of the activity_key_apply layout to typed final fields, so callers reach them
 * without repeated findViewById calls. Both inflate methods end in bind, and callers with an
 * already inflated root can call bind directly. bind looks up every required child id in a fixed
 * order and wraps the included top bar in its own BaseTopBinding. It then passes all results to
 * the private constructor, so an instance exists only once every view has been found. getRoot
 * returns the RelativeLayout that the lookups ran against.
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

/**
 * Holds one final reference per bound view, assigned once in the constructor, so each one stays
 * tied to the root that was passed to bind.
 */
public final class ActivityKeyApplyBinding implements ViewBinding {

  /**
   * The inflated layout root, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  private final RelativeLayout rootView;

  public final Button btnSubmit;

  public final EditText etExplain;

  public final ImageView img1;

  public final ImageView img2;

  public final ImageView img3;

  public final ImageView img4;

  public final ImageView imgHost;

  public final ImageView imgResident;

  public final ImageView imgSelect;

  public final LinearLayout layout1;

  public final LinearLayout layout2;

  public final RelativeLayout layout3;

  public final RelativeLayout layoutAuth;

  public final LinearLayout layoutHost;

  public final RelativeLayout layoutPartition;

  public final LinearLayout layoutResident;

  public final RelativeLayout layoutRoom;

  public final RelativeLayout layoutTenement;

  /**
   * The included top bar is stored as its own binding rather than as a View, so its inner views
   * are reached through layoutTop's fields; bind builds it from the include's root view.
   */
  public final BaseTopBinding layoutTop;

  public final RelativeLayout layoutUnit;

  public final RelativeLayout layoutUserType;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView textAgreement;

  public final TextView textComName;

  public final TextView textPartition;

  public final TextView textRoom;

  public final TextView textTenement;

  public final TextView textUnit;

  public final View view1;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * views is null; the parameter order follows the lookup order in bind.
   */
  private ActivityKeyApplyBinding(RelativeLayout rootView, Button btnSubmit, EditText etExplain,
      ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView imgHost,
      ImageView imgResident, ImageView imgSelect, LinearLayout layout1, LinearLayout layout2,
      RelativeLayout layout3, RelativeLayout layoutAuth, LinearLayout layoutHost,
      RelativeLayout layoutPartition, LinearLayout layoutResident, RelativeLayout layoutRoom,
      RelativeLayout layoutTenement, BaseTopBinding layoutTop, RelativeLayout layoutUnit,
      RelativeLayout layoutUserType, TextView text1, TextView text2, TextView text3,
      TextView text4, TextView textAgreement, TextView textComName, TextView textPartition,
      TextView textRoom, TextView textTenement, TextView textUnit, View view1) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etExplain = etExplain;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgHost = imgHost;
    this.imgResident = imgResident;
    this.imgSelect = imgSelect;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutAuth = layoutAuth;
    this.layoutHost = layoutHost;
    this.layoutPartition = layoutPartition;
    this.layoutResident = layoutResident;
    this.layoutRoom = layoutRoom;
    this.layoutTenement = layoutTenement;
    this.layoutTop = layoutTop;
    this.layoutUnit = layoutUnit;
    this.layoutUserType = layoutUserType;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.textAgreement = textAgreement;
    this.textComName = textComName;
    this.textPartition = textPartition;
    this.textRoom = textRoom;
    this.textTenement = textTenement;
    this.textUnit = textUnit;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout parameters, then
    // attaches separately so the layout's own root is the View handed to bind. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_key_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyApplyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in id.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order, and each step sets id before its check,
      // so whichever check fails leaves the matching id for the error message.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etExplain;
      EditText etExplain = ViewBindings.findChildViewById(rootView, id);
      if (etExplain == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnSubmit and etExplain are found but img1 is not, id still equals R.id.img1
      // at the break, none of the later ids are looked up, and the exception names img1's
      // resource.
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

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.imgHost;
      ImageView imgHost = ViewBindings.findChildViewById(rootView, id);
      if (imgHost == null) {
        break missingId;
      }

      id = R.id.imgResident;
      ImageView imgResident = ViewBindings.findChildViewById(rootView, id);
      if (imgResident == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layoutAuth;
      RelativeLayout layoutAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuth == null) {
        break missingId;
      }

      id = R.id.layoutHost;
      LinearLayout layoutHost = ViewBindings.findChildViewById(rootView, id);
      if (layoutHost == null) {
        break missingId;
      }

      id = R.id.layoutPartition;
      RelativeLayout layoutPartition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartition == null) {
        break missingId;
      }

      id = R.id.layoutResident;
      LinearLayout layoutResident = ViewBindings.findChildViewById(rootView, id);
      if (layoutResident == null) {
        break missingId;
      }

      id = R.id.layoutRoom;
      RelativeLayout layoutRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoom == null) {
        break missingId;
      }

      id = R.id.layoutTenement;
      RelativeLayout layoutTenement = ViewBindings.findChildViewById(rootView, id);
      if (layoutTenement == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Found as a plain View because it is the root of an included layout; only its presence is
      // checked here, and BaseTopBinding.bind then builds the nested binding before the lookups
      // continue.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.layoutUnit;
      RelativeLayout layoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnit == null) {
        break missingId;
      }

      id = R.id.layoutUserType;
      RelativeLayout layoutUserType = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserType == null) {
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

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.textAgreement;
      TextView textAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textAgreement == null) {
        break missingId;
      }

      id = R.id.textComName;
      TextView textComName = ViewBindings.findChildViewById(rootView, id);
      if (textComName == null) {
        break missingId;
      }

      id = R.id.textPartition;
      TextView textPartition = ViewBindings.findChildViewById(rootView, id);
      if (textPartition == null) {
        break missingId;
      }

      id = R.id.textRoom;
      TextView textRoom = ViewBindings.findChildViewById(rootView, id);
      if (textRoom == null) {
        break missingId;
      }

      id = R.id.textTenement;
      TextView textTenement = ViewBindings.findChildViewById(rootView, id);
      if (textTenement == null) {
        break missingId;
      }

      id = R.id.textUnit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as a plain View, so any view class with this id passes the check.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast matches getRoot's RelativeLayout return
      // type.
      return new ActivityKeyApplyBinding((RelativeLayout) rootView, btnSubmit, etExplain, img1,
          img2, img3, img4, imgHost, imgResident, imgSelect, layout1, layout2, layout3, layoutAuth,
          layoutHost, layoutPartition, layoutResident, layoutRoom, layoutTenement, binding_layoutTop,
          layoutUnit, layoutUserType, text1, text2, text3, text4, textAgreement, textComName,
          textPartition, textRoom, textTenement, textUnit, view1);
    }
    // getResourceName turns the numeric id left in id into its package:type/name form, so the
    // message names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a required id fail at bind
    // time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
