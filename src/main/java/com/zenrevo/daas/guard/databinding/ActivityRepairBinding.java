/*
 * Binds the activity_repair layout: a RelativeLayout root with a submit button, a content field,
 * three images, four containers, a RecyclerView and three texts. inflate creates the view tree
 * from that layout and passes its root to bind. bind looks up each of the thirteen children by id
 * in declaration order and returns a binding only when every one is present, so callers can use
 * all fields without null checks. A missing child stops the search at once and raises an exception
 * naming that child.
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

public final class ActivityRepairBinding implements ViewBinding {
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

  /**
   * Only the reference is kept; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textComName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, because bind is the single place instances are created, after every reference has
   * been checked for null.
   */
  private ActivityRepairBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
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

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no parent
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToRoot true it would return parent instead of
    // the layout's own top view, which bind then casts.
    View root = inflater.inflate(R.layout.activity_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so the value left in id after a break identifies
    // the missing view. Lookups use ViewBindings.findChildViewById on the root.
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

      // The generic lookup casts to the declared type. A view with this id that is not a
      // RecyclerView raises ClassCastException instead of taking the missing-view path.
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

      // All thirteen lookups succeeded. The root itself is cast, which fails with
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityRepairBinding((RelativeLayout) rootView, btnSubmit, etContent, imgAdd,
          imgBack, imgRight, layout1, layoutCom, layoutRecord, layoutTop, recyclerView, textComName,
          textNum, textTitle);
    }
    // For example, if btnSubmit through layoutTop are found but recyclerView is not, id still
    // holds R.id.recyclerView. The message then ends with its full name, such as
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
