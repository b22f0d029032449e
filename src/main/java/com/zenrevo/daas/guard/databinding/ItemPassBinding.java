/*
 * Holds direct references to the views of the item_pass layout, so callers can reach its two
 * buttons, the image, the nested layouts and the text fields without repeated lookups. Both
 * inflate overloads turn the layout resource into a view tree and hand its root to bind. bind
 * looks up each of the seventeen required children by id, then either builds the holder or throws
 * naming the first one it could not find. Every field is assigned once in the private constructor,
 * which only bind calls, so a holder never has a null field.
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

public final class ItemPassBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to RelativeLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final ImageView imgAgreement;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layoutAgreement;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final RelativeLayout layoutHolder;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textAgreement;

  @NonNull
  public final TextView textCom;

  @NonNull
  public final TextView textHolder;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textRoom;

  @NonNull
  public final TextView textTitle;

  private ItemPassBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnRefuse, @NonNull ImageView imgAgreement, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull RelativeLayout layoutAgreement,
      @NonNull LinearLayout layoutBtn, @NonNull RelativeLayout layoutHolder,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView textAgreement, @NonNull TextView textCom, @NonNull TextView textHolder,
      @NonNull TextView textResult, @NonNull TextView textRoom, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.imgAgreement = imgAgreement;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutAgreement = layoutAgreement;
    this.layoutBtn = layoutBtn;
    this.layoutHolder = layoutHolder;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textAgreement = textAgreement;
    this.textCom = textCom;
    this.textHolder = textHolder;
    this.textResult = textResult;
    this.textRoom = textRoom;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is left unattached and its layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true the inflater
    // returns the parent rather than the item's own root. bind would then search and cast the
    // wrong view. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_pass, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block with id still set to that
    // view's id. For example, if textCom and textResult are both absent, everything up to
    // textAgreement succeeds, id becomes R.id.textCom, and only textCom is named.
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnRefuse;
      Button btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.imgAgreement;
      ImageView imgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imgAgreement == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layoutAgreement;
      RelativeLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layoutBtn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      RelativeLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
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

      id = R.id.textAgreement;
      TextView textAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textAgreement == null) {
        break missingId;
      }

      id = R.id.textCom;
      TextView textCom = ViewBindings.findChildViewById(rootView, id);
      if (textCom == null) {
        break missingId;
      }

      id = R.id.textHolder;
      TextView textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.textResult;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.textRoom;
      TextView textRoom = ViewBindings.findChildViewById(rootView, id);
      if (textRoom == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed. A root of another type that still
      // contains every id fails here with ClassCastException instead of the missing-view error.
      return new ItemPassBinding((RelativeLayout) rootView, btnAgree, btnRefuse, imgAgreement,
          layout2, layout3, layoutAgreement, layoutBtn, layoutHolder, text1, text2, text3,
          textAgreement, textCom, textHolder, textResult, textRoom, textTitle);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so the message
    // shows which id is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
