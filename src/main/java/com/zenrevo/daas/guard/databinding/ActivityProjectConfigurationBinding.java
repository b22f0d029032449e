/*
 * Binds the activity_project_configuration layout, a RelativeLayout root, to five required
 * children kept as typed final fields. inflate builds the tree from the resource, optionally
 * attaches it, and passes the root to bind. bind looks up two container LinearLayouts, the
 * EditText inside each, and a button. Unlike the neighbouring bindings it has no layoutTop header,
 * so it builds no nested binding. The first child not found raises a NullPointerException naming
 * its id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityProjectConfigurationBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout constructionCode;

  @NonNull
  public final EditText constructionCodeEdit;

  @NonNull
  public final Button nextStepBt1;

  @NonNull
  public final LinearLayout roomCode;

  @NonNull
  public final EditText roomCodeEdit;

  /**
   * Only bind constructs this; two LinearLayout and two EditText parameters share types, so their
   * order must match the fields or views end up swapped without any compile error.
   */
  private ActivityProjectConfigurationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout constructionCode, @NonNull EditText constructionCodeEdit,
      @NonNull Button nextStepBt1, @NonNull LinearLayout roomCode,
      @NonNull EditText roomCodeEdit) {
    this.rootView = rootView;
    this.constructionCode = constructionCode;
    this.constructionCodeEdit = constructionCodeEdit;
    this.nextStepBt1 = nextStepBt1;
    this.roomCode = roomCode;
    this.roomCodeEdit = roomCodeEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done below so that inflate returns the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_project_configuration, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectConfigurationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // These are the same R.id constants used by ActivityProjectConfigRoomBinding, so renaming
      // one of these ids in either layout changes what the other class looks up.
      id = R.id.construction_code;
      LinearLayout constructionCode = ViewBindings.findChildViewById(rootView, id);
      if (constructionCode == null) {
        break missingId;
      }

      id = R.id.construction_code_edit;
      // Searched anywhere under the root, not only inside constructionCode.
      EditText constructionCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (constructionCodeEdit == null) {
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
      EditText roomCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (roomCodeEdit == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ActivityProjectConfigurationBinding((RelativeLayout) rootView, constructionCode,
          constructionCodeEdit, nextStepBt1, roomCode, roomCodeEdit);
    }
    // id is the one whose lookup broke out; with both construction views missing,
    // construction_code is named since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
