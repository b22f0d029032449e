/*
 * Binds the activity_project_config_room layout, a RelativeLayout root, to an object holding
 * seventeen required children as typed final fields. inflate turns the layout resource into a view
 * tree and, on request, adds it to a parent. bind then resolves each child by id anywhere under
 * the root, wraps the layoutTop child in a nested BaseTopBinding, and casts the root. The form
 * groups construction_code and room_code, each with its EditText, sit beside step buttons, a
 * checkbox and several text views. A child absent from the tree halts binding with a
 * NullPointerException that names the first missing id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityProjectConfigRoomBinding implements ViewBinding {
  /**
   * The view that bind received, stored after a cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btLayout;

  @NonNull
  public final TextView buildingText;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout configLayout;

  @NonNull
  public final RelativeLayout configRooidLayout;

  @NonNull
  public final LinearLayout constructionCode;

  @NonNull
  public final EditText constructionCodeEdit;

  @NonNull
  public final TextView estateText;

  @NonNull
  public final Button lastStepBt;

  /**
   * Nested binding for the header, built from the layoutTop child rather than holding that view
   * itself.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final Button nextStepBt;

  @NonNull
  public final Button nextStepBt1;

  @NonNull
  public final LinearLayout roomCode;

  @NonNull
  public final EditText roomCodeEdit;

  @NonNull
  public final TextView roomCodeText;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView unitText;

  /**
   * Private and filled only by bind. Several parameters share a type, such as the three Buttons
   * and the two RelativeLayout children, so swapping two of them still compiles but stores each
   * view under the wrong field.
   */
  private ActivityProjectConfigRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btLayout, @NonNull TextView buildingText, @NonNull CheckBox checkbox,
      @NonNull RelativeLayout configLayout, @NonNull RelativeLayout configRooidLayout,
      @NonNull LinearLayout constructionCode, @NonNull EditText constructionCodeEdit,
      @NonNull TextView estateText, @NonNull Button lastStepBt,
      @NonNull BaseTopBinding layoutTop, @NonNull Button nextStepBt, @NonNull Button nextStepBt1,
      @NonNull LinearLayout roomCode, @NonNull EditText roomCodeEdit,
      @NonNull TextView roomCodeText, @NonNull TextView tip, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.btLayout = btLayout;
    this.buildingText = buildingText;
    this.checkbox = checkbox;
    this.configLayout = configLayout;
    this.configRooidLayout = configRooidLayout;
    this.constructionCode = constructionCode;
    this.constructionCodeEdit = constructionCodeEdit;
    this.estateText = estateText;
    this.lastStepBt = lastStepBt;
    this.layoutTop = layoutTop;
    this.nextStepBt = nextStepBt;
    this.nextStepBt1 = nextStepBt1;
    this.roomCode = roomCode;
    this.roomCodeEdit = roomCodeEdit;
    this.roomCodeText = roomCodeText;
    this.tip = tip;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectConfigRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectConfigRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so inflate returns the layout root and not parent, which
    // is the view bind must search.
    View root = inflater.inflate(R.layout.activity_project_config_room, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectConfigRoomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each XML id in snake case maps to a camelCase field, e.g. bt_layout to btLayout; error
      // messages use the XML form.
      id = R.id.bt_layout;
      LinearLayout btLayout = ViewBindings.findChildViewById(rootView, id);
      if (btLayout == null) {
        break missingId;
      }

      id = R.id.building_text;
      TextView buildingText = ViewBindings.findChildViewById(rootView, id);
      if (buildingText == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The id is resolved under the root, not under a container such as btLayout, so moving a
      // view between groups in the layout does not affect binding as long as it stays in the tree.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.config_layout;
      RelativeLayout configLayout = ViewBindings.findChildViewById(rootView, id);
      if (configLayout == null) {
        break missingId;
      }

      id = R.id.config_rooid_layout;
      RelativeLayout configRooidLayout = ViewBindings.findChildViewById(rootView, id);
      if (configRooidLayout == null) {
        break missingId;
      }

      id = R.id.construction_code;
      // constructionCode and constructionCodeEdit are separate lookups, so the container and its
      // EditText can each be the one reported missing.
      LinearLayout constructionCode = ViewBindings.findChildViewById(rootView, id);
      if (constructionCode == null) {
        break missingId;
      }

      id = R.id.construction_code_edit;
      EditText constructionCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (constructionCodeEdit == null) {
        break missingId;
      }

      id = R.id.estate_text;
      TextView estateText = ViewBindings.findChildViewById(rootView, id);
      if (estateText == null) {
        break missingId;
      }

      id = R.id.last_step_bt;
      Button lastStepBt = ViewBindings.findChildViewById(rootView, id);
      if (lastStepBt == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Called right after layoutTop is found, so BaseTopBinding.bind runs even if a later view,
      // such as next_step_bt, is absent.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.next_step_bt;
      // Two buttons use ids next_step_bt and next_step_bt1; each lookup is checked on its own, so
      // a layout with only one of them fails on the other.
      Button nextStepBt = ViewBindings.findChildViewById(rootView, id);
      if (nextStepBt == null) {
        break missingId;
      }

      id = R.id.next_step_bt1;
      Button nextStepBt1 = ViewBindings.findChildViewById(rootView, id);
      if (nextStepBt1 == null) {
        break missingId;
      }

      id = R.id.room_code;
      LinearLayout roomCode = ViewBindings.findChildViewById(rootView, id);
      if (roomCode == null) {
        break missingId;
      }

      id = R.id.room_code_edit;
      // A view with this id that is not an EditText throws ClassCastException here instead of
      // following the missing-view path.
      EditText roomCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (roomCodeEdit == null) {
        break missingId;
      }

      id = R.id.room_code_text;
      TextView roomCodeText = ViewBindings.findChildViewById(rootView, id);
      if (roomCodeText == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityProjectConfigRoomBinding((RelativeLayout) rootView, btLayout, buildingText,
          checkbox, configLayout, configRooidLayout, constructionCode, constructionCodeEdit,
          estateText, lastStepBt, binding_layoutTop, nextStepBt, nextStepBt1, roomCode, roomCodeEdit,
          roomCodeText, tip, unitText);
    }
    // id still holds the value set just before the failing lookup, e.g. R.id.unit_text if only the
    // last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
