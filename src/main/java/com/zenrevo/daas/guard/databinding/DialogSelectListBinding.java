/*
 * Gives typed access to the seven children of the dialog_select_list layout under a RelativeLayout
 * root: a Button, two ImageView fields, a nested RelativeLayout, two TextViews and one WheelView.
 * Each inflate overload produces the view tree and passes it to bind. bind finds every child by
 * id, in field order, and constructs the object only if all are present. The first missing child
 * stops the lookups and is named in a NullPointerException. Fields are final and assigned once, so
 * the binding keeps the same view references for its lifetime.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.wheelview.widget.WheelView;
import com.zenrevo.daas.guard.R;

public final class DialogSelectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView icons8;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WheelView wheelView;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private DialogSelectListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull ImageView icons8, @NonNull ImageView imgClose, @NonNull RelativeLayout layout1,
      @NonNull TextView textHome, @NonNull TextView textTitle, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.icons8 = icons8;
    this.imgClose = imgClose;
    this.layout1 = layout1;
    this.textHome = textHome;
    this.textTitle = textTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to build LayoutParams
    // from until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.icons8;
      ImageView icons8 = ViewBindings.findChildViewById(rootView, id);
      if (icons8 == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // layout1 is typed as a RelativeLayout here; if the layout gives it another view type, the
      // assignment from the generic lookup throws ClassCastException.
      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.textHome;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout; for any other root, ClassCastException
      // replaces the missing-view message.
      return new DialogSelectListBinding((RelativeLayout) rootView, btnSure, icons8, imgClose,
          layout1, textHome, textTitle, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
