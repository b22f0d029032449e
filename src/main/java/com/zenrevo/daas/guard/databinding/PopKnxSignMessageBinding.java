/*
 * Binds the pop_knx_sign_message layout: a LinearLayout root with seven TextViews tvCallPhone,
 * tvDeviceMac, tvLeft, tvRight, tvTDName, tvTip and tvTitle. inflate builds the tree and passes it
 * to bind, which fetches each child in that order. At the first absent child it throws a
 * NullPointerException whose message carries that child's resource name; otherwise it returns an
 * instance holding all seven plus the root.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class PopKnxSignMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTDName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after all seven lookups have returned non-null, so each view it
   * receives is non-null.
   */
  private PopKnxSignMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCallPhone,
      @NonNull TextView tvDeviceMac, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTDName, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCallPhone = tvCallPhone;
    this.tvDeviceMac = tvDeviceMac;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTDName = tvTDName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopKnxSignMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopKnxSignMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root that bind casts. A caller asking
    // for attachToParent must also supply a non-null parent.
    View root = inflater.inflate(R.layout.pop_knx_sign_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopKnxSignMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.tvCallPhone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tvDeviceMac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTDName;
      TextView tvTDName = ViewBindings.findChildViewById(rootView, id);
      if (tvTDName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayout still has
      // its children checked first, and fails with ClassCastException only if all seven are found.
      return new PopKnxSignMessageBinding((LinearLayout) rootView, tvCallPhone, tvDeviceMac, tvLeft,
          tvRight, tvTDName, tvTip, tvTitle);
    }
    // Example: if tvRight is absent, tvCallPhone, tvDeviceMac and tvLeft pass and id is left at
    // R.id.tvRight. The message then names tvRight's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
