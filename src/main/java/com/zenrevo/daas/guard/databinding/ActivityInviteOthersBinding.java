/*
 * Holds typed references to the views of the activity_invite_others layout, so callers reach each
 * widget through a final field instead of calling findViewById again and again. Both inflate
 * overloads build the view tree from that layout and hand its root to bind. bind looks up every
 * listed child ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. When all are found, it passes the views to the private
 * constructor. The root itself must be a RelativeLayout, since bind casts it, and once built the
 * object only holds the references without querying or changing the views again.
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

public final class ActivityInviteOthersBinding implements ViewBinding {
  /**
   * The view that bind was called with, kept private and exposed only through getRoot; every
   * public field below is a view found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once by the constructor and is never null, because bind throws
   * rather than build the object when any of these views is absent.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * The three text inputs; this class only holds the references, so reading or writing their
   * contents is left to callers.
   */
  @NonNull
  public final EditText etIdNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Each field type must match the widget type in the layout, because the generic lookup in bind
   * casts to the declared local type, and a mismatch fails there with a ClassCastException.
   */
  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img12;

  @NonNull
  public final ImageView img13;

  @NonNull
  public final ImageView img14;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgGeneral;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgMan;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgVirtual;

  @NonNull
  public final ImageView imgWoman;

  @NonNull
  public final ImageView ivMore;

  /**
   * Containers mix LinearLayout and RelativeLayout, so changing a container's tag in the layout
   * file means changing its field type, constructor parameter and local in bind to match.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RelativeLayout layoutBirthday;

  @NonNull
  public final RelativeLayout layoutGender;

  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final RelativeLayout layoutIdNumber;

  @NonNull
  public final LinearLayout layoutInvitationRecord;

  @NonNull
  public final LinearLayout layoutInviteAccount;

  @NonNull
  public final LinearLayout layoutMan;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final RelativeLayout layoutPeriodEnd;

  @NonNull
  public final RelativeLayout layoutPeriodStart;

  @NonNull
  public final RelativeLayout layoutRoom;

  @NonNull
  public final RelativeLayout layoutTermEnd;

  @NonNull
  public final RelativeLayout layoutTermStart;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout layoutVirtual;

  @NonNull
  public final LinearLayout layoutWoman;

  /**
   * llRecy and myRecy are plain references; nothing here sets an adapter or layout manager on
   * myRecy.
   */
  @NonNull
  public final LinearLayout llRecy;

  @NonNull
  public final RecyclerView myRecy;

  /**
   * The only field whose name differs from its resource ID; bind finds it as R.id.select_country.
   */
  @NonNull
  public final TextView selectCountry;

  /**
   * The text views, including text1, text3 to text6 and text14, are held exactly as found, and
   * nothing in this class sets their text.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView textBirthday;

  @NonNull
  public final TextView textPeriodEnd;

  @NonNull
  public final TextView textPeriodStart;

  @NonNull
  public final TextView textRoom;

  @NonNull
  public final TextView textRoomDesc;

  @NonNull
  public final TextView textTermEnd;

  @NonNull
  public final TextView textTermStart;

  @NonNull
  public final TextView textTitle;

  /**
   * Private so that an instance can only come from bind, which ensures every argument is non-null;
   * the parameter order must stay in step with the argument list built at the end of bind.
   */
  private ActivityInviteOthersBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etIdNum, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView img11, @NonNull ImageView img12, @NonNull ImageView img13,
      @NonNull ImageView img14, @NonNull ImageView imgBack, @NonNull ImageView imgGeneral,
      @NonNull ImageView imgHelp, @NonNull ImageView imgMan, @NonNull ImageView imgRight,
      @NonNull ImageView imgVirtual, @NonNull ImageView imgWoman, @NonNull ImageView ivMore,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull RelativeLayout layoutBirthday, @NonNull RelativeLayout layoutGender,
      @NonNull LinearLayout layoutGeneral, @NonNull RelativeLayout layoutIdNumber,
      @NonNull LinearLayout layoutInvitationRecord, @NonNull LinearLayout layoutInviteAccount,
      @NonNull LinearLayout layoutMan, @NonNull RelativeLayout layoutName,
      @NonNull RelativeLayout layoutPeriodEnd, @NonNull RelativeLayout layoutPeriodStart,
      @NonNull RelativeLayout layoutRoom, @NonNull RelativeLayout layoutTermEnd,
      @NonNull RelativeLayout layoutTermStart, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout layoutVirtual, @NonNull LinearLayout layoutWoman,
      @NonNull LinearLayout llRecy, @NonNull RecyclerView myRecy, @NonNull TextView selectCountry,
      @NonNull TextView text1, @NonNull TextView text14, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView textBirthday, @NonNull TextView textPeriodEnd,
      @NonNull TextView textPeriodStart, @NonNull TextView textRoom,
      @NonNull TextView textRoomDesc, @NonNull TextView textTermEnd,
      @NonNull TextView textTermStart, @NonNull TextView textTitle) {
    // Plain assignments only; no view is inspected or modified during construction.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIdNum = etIdNum;
    this.etName = etName;
    this.etPhone = etPhone;
    this.img11 = img11;
    this.img12 = img12;
    this.img13 = img13;
    this.img14 = img14;
    this.imgBack = imgBack;
    this.imgGeneral = imgGeneral;
    this.imgHelp = imgHelp;
    this.imgMan = imgMan;
    this.imgRight = imgRight;
    this.imgVirtual = imgVirtual;
    this.imgWoman = imgWoman;
    this.ivMore = ivMore;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutBirthday = layoutBirthday;
    this.layoutGender = layoutGender;
    this.layoutGeneral = layoutGeneral;
    this.layoutIdNumber = layoutIdNumber;
    this.layoutInvitationRecord = layoutInvitationRecord;
    this.layoutInviteAccount = layoutInviteAccount;
    this.layoutMan = layoutMan;
    this.layoutName = layoutName;
    this.layoutPeriodEnd = layoutPeriodEnd;
    this.layoutPeriodStart = layoutPeriodStart;
    this.layoutRoom = layoutRoom;
    this.layoutTermEnd = layoutTermEnd;
    this.layoutTermStart = layoutTermStart;
    this.layoutTop = layoutTop;
    this.layoutVirtual = layoutVirtual;
    this.layoutWoman = layoutWoman;
    this.llRecy = llRecy;
    this.myRecy = myRecy;
    this.selectCountry = selectCountry;
    this.text1 = text1;
    this.text14 = text14;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.textBirthday = textBirthday;
    this.textPeriodEnd = textPeriodEnd;
    this.textPeriodStart = textPeriodStart;
    this.textRoom = textRoom;
    this.textRoomDesc = textRoomDesc;
    this.textTermEnd = textTermEnd;
    this.textTermStart = textTermStart;
    this.textTitle = textTitle;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, narrowing the View type of the
   * ViewBinding interface so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is created without a container, so layout attributes that depend on a
   * parent have no parent type to be resolved against, and nothing is attached.
   */
  @NonNull
  public static ActivityInviteOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the new root is added to parent after inflation; binding
   * happens either way.
   */
  @NonNull
  public static ActivityInviteOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent is still passed so the root's layout
    // attributes become LayoutParams suited to that parent type.
    View root = inflater.inflate(R.layout.activity_invite_others, parent, false);
    // Adding the view here instead of letting the inflater attach keeps the inflated root as the
    // value to bind; when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Builds the binding over a tree that is already inflated; rootView must be a RelativeLayout
   * with every ID below among its descendants, otherwise this throws.
   */
  @NonNull
  public static ActivityInviteOthersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id still
    // holding the ID that was not found; reaching the return at its end means every lookup
    // succeeded.
    missingId: {
      // Example: if btnSubmit and etIdNum are found but etName is not, id is R.id.etName when the
      // break runs, and the message is the fixed prefix followed by the resource name of that ID.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etIdNum;
      EditText etIdNum = ViewBindings.findChildViewById(rootView, id);
      if (etIdNum == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img11;
      ImageView img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img12;
      ImageView img12 = ViewBindings.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.img13;
      ImageView img13 = ViewBindings.findChildViewById(rootView, id);
      if (img13 == null) {
        break missingId;
      }

      id = R.id.img14;
      ImageView img14 = ViewBindings.findChildViewById(rootView, id);
      if (img14 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgGeneral;
      ImageView imgGeneral = ViewBindings.findChildViewById(rootView, id);
      if (imgGeneral == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.imgMan;
      ImageView imgMan = ViewBindings.findChildViewById(rootView, id);
      if (imgMan == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.imgVirtual;
      ImageView imgVirtual = ViewBindings.findChildViewById(rootView, id);
      if (imgVirtual == null) {
        break missingId;
      }

      id = R.id.imgWoman;
      ImageView imgWoman = ViewBindings.findChildViewById(rootView, id);
      if (imgWoman == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      id = R.id.layoutBirthday;
      RelativeLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.layoutGender;
      RelativeLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layoutGeneral;
      LinearLayout layoutGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneral == null) {
        break missingId;
      }

      id = R.id.layoutIdNumber;
      RelativeLayout layoutIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdNumber == null) {
        break missingId;
      }

      id = R.id.layoutInvitationRecord;
      LinearLayout layoutInvitationRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvitationRecord == null) {
        break missingId;
      }

      id = R.id.layoutInviteAccount;
      LinearLayout layoutInviteAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteAccount == null) {
        break missingId;
      }

      id = R.id.layoutMan;
      LinearLayout layoutMan = ViewBindings.findChildViewById(rootView, id);
      if (layoutMan == null) {
        break missingId;
      }

      id = R.id.layoutName;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutPeriodEnd;
      RelativeLayout layoutPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriodEnd == null) {
        break missingId;
      }

      id = R.id.layoutPeriodStart;
      RelativeLayout layoutPeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriodStart == null) {
        break missingId;
      }

      id = R.id.layoutRoom;
      RelativeLayout layoutRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoom == null) {
        break missingId;
      }

      id = R.id.layoutTermEnd;
      RelativeLayout layoutTermEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermEnd == null) {
        break missingId;
      }

      id = R.id.layoutTermStart;
      RelativeLayout layoutTermStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermStart == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutVirtual;
      LinearLayout layoutVirtual = ViewBindings.findChildViewById(rootView, id);
      if (layoutVirtual == null) {
        break missingId;
      }

      id = R.id.layoutWoman;
      LinearLayout layoutWoman = ViewBindings.findChildViewById(rootView, id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.llRecy;
      LinearLayout llRecy = ViewBindings.findChildViewById(rootView, id);
      if (llRecy == null) {
        break missingId;
      }

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      // If this ID is renamed in the layout, the constant here must change too; the field name
      // selectCountry plays no part in the lookup.
      id = R.id.select_country;
      TextView selectCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectCountry == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text14;
      TextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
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

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.textBirthday;
      TextView textBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.textPeriodEnd;
      TextView textPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (textPeriodEnd == null) {
        break missingId;
      }

      id = R.id.textPeriodStart;
      TextView textPeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (textPeriodStart == null) {
        break missingId;
      }

      id = R.id.textRoom;
      TextView textRoom = ViewBindings.findChildViewById(rootView, id);
      if (textRoom == null) {
        break missingId;
      }

      id = R.id.textRoomDesc;
      TextView textRoomDesc = ViewBindings.findChildViewById(rootView, id);
      if (textRoomDesc == null) {
        break missingId;
      }

      id = R.id.textTermEnd;
      TextView textTermEnd = ViewBindings.findChildViewById(rootView, id);
      if (textTermEnd == null) {
        break missingId;
      }

      id = R.id.textTermStart;
      TextView textTermStart = ViewBindings.findChildViewById(rootView, id);
      if (textTermStart == null) {
        break missingId;
      }

      // This is the last lookup, so textTitle can only be reported missing when every earlier ID
      // was found; a layout missing several views reports only the first in this sequence.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when every local is non-null; the cast throws a ClassCastException if the
      // root is not a RelativeLayout, even though all child lookups have passed.
      return new ActivityInviteOthersBinding((RelativeLayout) rootView, btnSubmit, etIdNum, etName,
          etPhone, img11, img12, img13, img14, imgBack, imgGeneral, imgHelp, imgMan, imgRight,
          imgVirtual, imgWoman, ivMore, layout1, layout2, layoutBirthday, layoutGender, layoutGeneral,
          layoutIdNumber, layoutInvitationRecord, layoutInviteAccount, layoutMan, layoutName,
          layoutPeriodEnd, layoutPeriodStart, layoutRoom, layoutTermEnd, layoutTermStart, layoutTop,
          layoutVirtual, layoutWoman, llRecy, myRecy, selectCountry, text1, text14, text3, text4,
          text5, text6, textBirthday, textPeriodEnd, textPeriodStart, textRoom, textRoomDesc,
          textTermEnd, textTermStart, textTitle);
    }
    // getResourceName gives the package-qualified type/entry form of the ID and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is always an exception, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
