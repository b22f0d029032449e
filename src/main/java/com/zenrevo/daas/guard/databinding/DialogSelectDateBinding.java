/*
 * Collects the twelve child views of the dialog_select_date layout, under a RelativeLayout root,
 * into final fields. These are a Button, an ImageView, a LinearLayout, three TextViews and six
 * WheelView fields named wStartDay to wStartYear and wEndDay to wEndYear. Either inflate overload
 * inflates the layout and delegates to bind, which resolves each id in turn and builds the object
 * only when none is missing. A missing view aborts with a NullPointerException naming it, so a
 * layout that drops or renames one of these ids fails at bind time, not later when a field is
 * used.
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

import com.zenrevo.daas.common.view.wheelview.widget.WheelView;
import com.zenrevo.daas.guard.R;

public final class DialogSelectDateBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WheelView wEndDay;

  @NonNull
  public final WheelView wEndMonth;

  @NonNull
  public final WheelView wEndYear;

  @NonNull
  public final WheelView wStartDay;

  @NonNull
  public final WheelView wStartMonth;

  @NonNull
  public final WheelView wStartYear;

  /**
   * Called only from bind, after all twelve lookups returned non-null; each argument goes straight
   * into the field of the same name.
   */
  private DialogSelectDateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull ImageView imgClose, @NonNull LinearLayout layout1, @NonNull TextView textEnd,
      @NonNull TextView textStart, @NonNull TextView textTitle, @NonNull WheelView wEndDay,
      @NonNull WheelView wEndMonth, @NonNull WheelView wEndYear, @NonNull WheelView wStartDay,
      @NonNull WheelView wStartMonth, @NonNull WheelView wStartYear) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.imgClose = imgClose;
    this.layout1 = layout1;
    this.textEnd = textEnd;
    this.textStart = textStart;
    this.textTitle = textTitle;
    this.wEndDay = wEndDay;
    this.wEndMonth = wEndMonth;
    this.wEndYear = wEndYear;
    this.wStartDay = wStartDay;
    this.wStartMonth = wStartMonth;
    this.wStartYear = wStartYear;
  }

  /**
   * Returns the RelativeLayout type instead of plain View, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and has no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own here; if attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the twelve lookups, so a break leaves it on the failing view.
    // Example: if every view through wEndYear is found but wStartDay is not, the exception names
    // wStartDay and no later lookup runs.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.textEnd;
      TextView textEnd = ViewBindings.findChildViewById(rootView, id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.textStart;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.wEndDay;
      WheelView wEndDay = ViewBindings.findChildViewById(rootView, id);
      if (wEndDay == null) {
        break missingId;
      }

      id = R.id.wEndMonth;
      WheelView wEndMonth = ViewBindings.findChildViewById(rootView, id);
      if (wEndMonth == null) {
        break missingId;
      }

      id = R.id.wEndYear;
      WheelView wEndYear = ViewBindings.findChildViewById(rootView, id);
      if (wEndYear == null) {
        break missingId;
      }

      id = R.id.wStartDay;
      WheelView wStartDay = ViewBindings.findChildViewById(rootView, id);
      if (wStartDay == null) {
        break missingId;
      }

      id = R.id.wStartMonth;
      WheelView wStartMonth = ViewBindings.findChildViewById(rootView, id);
      if (wStartMonth == null) {
        break missingId;
      }

      id = R.id.wStartYear;
      WheelView wStartYear = ViewBindings.findChildViewById(rootView, id);
      if (wStartYear == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DialogSelectDateBinding((RelativeLayout) rootView, btnSure, imgClose, layout1,
          textEnd, textStart, textTitle, wEndDay, wEndMonth, wEndYear, wStartDay, wStartMonth,
          wStartYear);
    }
    // getResourceName maps the numeric id back to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
