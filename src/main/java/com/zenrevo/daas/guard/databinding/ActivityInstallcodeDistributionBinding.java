/*
 * Binds the install code distribution layout to typed fields. The two inflate overloads inflate
 * R.layout.activity_installcode_distribution and pass the root to bind, which looks up seven
 * children by id and builds the binding. No nested bindings are involved; every field is a widget
 * found under a RelativeLayout root. A missing child stops bind with a NullPointerException naming
 * the first absent id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityInstallcodeDistributionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView iv;

  /**
   * Bound from R.id.ll_bottom; the field name is spelled differently from the id, so look for
   * ll_bottom when searching the layout.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvzigsubAddBtText;

  private ActivityInstallcodeDistributionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox checkbox, @NonNull ImageView iv,
      @NonNull LinearLayout llBottom, @NonNull TextView tvStep, @NonNull TextView tvStep1,
      @NonNull TextView tvzigsubAddBtText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkbox = checkbox;
    this.iv = iv;
    this.llBottom = llBottom;
    this.tvStep = tvStep;
    this.tvStep1 = tvStep1;
    this.tvzigsubAddBtText = tvzigsubAddBtText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallcodeDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller is responsible for placing getRoot() into
    // the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallcodeDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View the layout root itself. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_installcode_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallcodeDistributionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The lookup uses ll_bottom rather than the field's spelling, so a failure here reports
      // id/ll_bottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvzigsubAddBtText;
      TextView tvzigsubAddBtText = ViewBindings.findChildViewById(rootView, id);
      if (tvzigsubAddBtText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityInstallcodeDistributionBinding((RelativeLayout) rootView, btnConfirm,
          checkbox, iv, llBottom, tvStep, tvStep1, tvzigsubAddBtText);
    }
    // id still holds the lookup that failed. With btnConfirm and checkbox present but iv absent,
    // the message ends in ":id/iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
