/*
 * Holds typed references to the twelve child views of the dialog_prompt layout, whose root is a
 * RelativeLayout, so callers can read them as fields instead of calling findViewById. Both inflate
 * overloads end in bind, which looks up each child by its R.id and passes them all to the private
 * constructor, throwing if any one is absent. Every field is final and set once, and instances
 * share no state. Callers inflate or bind first, then use the fields or getRoot().
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class DialogPromptBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable from outside only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout BtnThree;

  @NonNull
  public final LinearLayout BtnTwo;

  @NonNull
  public final View Line1;

  @NonNull
  public final View Line2;

  @NonNull
  public final TextView textAccept;

  @NonNull
  public final TextView textAlwaysRefuse;

  @NonNull
  public final FontTextView textBigTitle;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textClick;

  @NonNull
  public final TextView textRefuse;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View vLine;

  private DialogPromptBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout BtnThree,
      @NonNull LinearLayout BtnTwo, @NonNull View Line1, @NonNull View Line2,
      @NonNull TextView textAccept, @NonNull TextView textAlwaysRefuse,
      @NonNull FontTextView textBigTitle, @NonNull TextView textCancel,
      @NonNull TextView textClick, @NonNull TextView textRefuse, @NonNull TextView textTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.BtnThree = BtnThree;
    this.BtnTwo = BtnTwo;
    this.Line1 = Line1;
    this.Line2 = Line2;
    this.textAccept = textAccept;
    this.textAlwaysRefuse = textAlwaysRefuse;
    this.textBigTitle = textBigTitle;
    this.textCancel = textCancel;
    this.textClick = textClick;
    this.textRefuse = textRefuse;
    this.textTitle = textTitle;
    this.vLine = vLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type bind casts the root to, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and its layout_ attributes get no
   * LayoutParams from a container.
   */
  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; a non-null
    // parent still supplies the root's LayoutParams. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed.
    // Example: if BtnThree and BtnTwo are found but Line1 is not, id is R.id.Line1 when control
    // reaches the throw, and no later lookup runs.
    missingId: {
      id = R.id.BtnThree;
      LinearLayout BtnThree = ViewBindings.findChildViewById(rootView, id);
      if (BtnThree == null) {
        break missingId;
      }

      id = R.id.BtnTwo;
      LinearLayout BtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (BtnTwo == null) {
        break missingId;
      }

      id = R.id.Line1;
      View Line1 = ViewBindings.findChildViewById(rootView, id);
      if (Line1 == null) {
        break missingId;
      }

      id = R.id.Line2;
      View Line2 = ViewBindings.findChildViewById(rootView, id);
      if (Line2 == null) {
        break missingId;
      }

      id = R.id.textAccept;
      TextView textAccept = ViewBindings.findChildViewById(rootView, id);
      if (textAccept == null) {
        break missingId;
      }

      id = R.id.textAlwaysRefuse;
      TextView textAlwaysRefuse = ViewBindings.findChildViewById(rootView, id);
      if (textAlwaysRefuse == null) {
        break missingId;
      }

      id = R.id.textBigTitle;
      FontTextView textBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBigTitle == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textClick;
      TextView textClick = ViewBindings.findChildViewById(rootView, id);
      if (textClick == null) {
        break missingId;
      }

      id = R.id.textRefuse;
      TextView textRefuse = ViewBindings.findChildViewById(rootView, id);
      if (textRefuse == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type fails here
      // with ClassCastException, after all children were found.
      return new DialogPromptBinding((RelativeLayout) rootView, BtnThree, BtnTwo, Line1, Line2,
          textAccept, textAlwaysRefuse, textBigTitle, textCancel, textClick, textRefuse, textTitle,
          vLine);
    }
    // getResourceName turns the int id into its package:id/name form, so a missing textCancel
    // gives a message ending in id/textCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
