/*
 * Gives typed access to the views of the activity_replace_old_gateway layout, so callers read
 * fields instead of repeating id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id, wraps the included title bar in a
 * BaseTopBinding, and either returns a filled instance or throws naming the first id it could not
 * find.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

/**
 * Only bind calls the private constructor, and only after its null checks, so every field of a
 * built instance refers to a view found under the root.
 */
public final class ActivityReplaceOldGatewayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edid;

  /**
   * Holds the binding of the included title bar rather than a view, so the title bar's own
   * children are reached through this object.
   */
  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final FontTextView tvGetDeviceIDs;

  @NonNull
  public final FontTextView tvReplaceStep;

  @NonNull
  public final FontTextView tvReplaceTip;

  @NonNull
  public final FontTextView tvTip;

  private ActivityReplaceOldGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText edid, @NonNull BaseTopBinding rlTitleTop,
      @NonNull FontTextView tvGetDeviceIDs, @NonNull FontTextView tvReplaceStep,
      @NonNull FontTextView tvReplaceTip, @NonNull FontTextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edid = edid;
    this.rlTitleTop = rlTitleTop;
    this.tvGetDeviceIDs = tvGetDeviceIDs;
    this.tvReplaceStep = tvReplaceStep;
    this.tvReplaceTip = tvReplaceTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaceOldGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceOldGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // attach is done by hand below; passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_replace_old_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceOldGatewayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups run in a fixed order: if btnConfirm is found but edid is not, id still holds
    // R.id.edid at the break, so the error names edid even when later views are missing as well.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edid;
      EditText edid = ViewBindings.findChildViewById(rootView, id);
      if (edid == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      // Reached only after the null check, so BaseTopBinding.bind always gets the found include
      // root.
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      id = R.id.tvGetDeviceIDs;
      FontTextView tvGetDeviceIDs = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDeviceIDs == null) {
        break missingId;
      }

      id = R.id.tvReplaceStep;
      FontTextView tvReplaceStep = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceStep == null) {
        break missingId;
      }

      id = R.id.tvReplaceTip;
      FontTextView tvReplaceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      FontTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new ActivityReplaceOldGatewayBinding((LinearLayout) rootView, btnConfirm, edid,
          binding_rlTitleTop, tvGetDeviceIDs, tvReplaceStep, tvReplaceTip, tvTip);
    }
    // getResourceName turns the numeric id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
