/*
 * Gives the complaint screen typed, final access to thirteen child views, so callers skip repeated
 * id lookups. Both inflate overloads inflate the activity_complaint layout and pass its root to
 * bind. bind searches the tree for every required id in a fixed order and throws on the first one
 * it cannot find; otherwise it casts the root to RelativeLayout and builds the instance. Nothing
 * is looked up again later, so the fields keep pointing at the views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Instances exist only after bind has found every child, because the constructor is private and
 * bind is its only caller.
 */
public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layoutCom;

  @NonNull
  public final LinearLayout layoutRecord;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textComName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textTitle;

  private ActivityComplaintBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContent, @NonNull ImageView imgAdd, @NonNull ImageView imgBack,
      @NonNull ImageView imgRight, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layoutCom, @NonNull LinearLayout layoutRecord,
      @NonNull RelativeLayout layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView textComName, @NonNull TextView textNum, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.layout1 = layout1;
    this.layoutCom = layoutCom;
    this.layoutRecord = layoutRecord;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.textComName = textComName;
    this.textNum = textNum;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout params from, and
   * nothing is attached, so the caller must add getRoot() itself.
   */
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; the root is added by hand afterwards. A non-null parent
   * still lets the inflater build layout params of the parent's type. attachToParent true requires
   * a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a child is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Works on any existing tree, not just one built by inflate. Lookups run in the order below and
   * stop at the first null: with imgAdd and textNum both absent, the exception names imgAdd, and
   * textNum is never searched for.
   */
  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutCom;
      RelativeLayout layoutCom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCom == null) {
        break missingId;
      }

      id = R.id.layoutRecord;
      LinearLayout layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textComName;
      TextView textComName = ViewBindings.findChildViewById(rootView, id);
      if (textComName == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast comes last, so a tree that has
      // every child but whose root is not a RelativeLayout fails here with ClassCastException
      // instead of the missing-view message.
      return new ActivityComplaintBinding((RelativeLayout) rootView, btnSubmit, etContent, imgAdd,
          imgBack, imgRight, layout1, layoutCom, layoutRecord, layoutTop, recyclerView,
          textComName, textNum, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a message such
    // as Missing required view with ID: <package>:id/textNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
