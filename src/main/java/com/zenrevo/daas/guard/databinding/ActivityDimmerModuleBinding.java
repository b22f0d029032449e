/*
 * Binds the dimmer-module layout to typed fields. The inflate overloads build the view tree and
 * pass its root to bind. bind requires the included title bar and the tvUrl text view, wraps the
 * bar in a BaseTopBinding, and only then calls the private constructor to store both.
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

public final class ActivityDimmerModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final TextView tvUrl;

  private ActivityDimmerModuleBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopBinding rlTitleTop, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.rlTitleTop = rlTitleTop;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDimmerModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDimmerModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params derived from
    // that parent. The addView below attaches it only when asked, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_dimmer_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDimmerModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      // The nested bind runs right after the title-bar check, so any failure inside it surfaces
      // before tvUrl is looked up.
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ActivityDimmerModuleBinding((LinearLayout) rootView, binding_rlTitleTop, tvUrl);
    }
    // id still holds the last id assigned, so the message names rl_title_top or tvUrl, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
