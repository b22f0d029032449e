/*
 * Binds the activity_mac_install_code layout: a Button, a MacInstallCodeView and an included view
 * with id rl_title_top. inflate parses the layout and hands its root to bind. bind looks up the
 * three children in order and throws NullPointerException naming the first one that is absent. The
 * included view is passed through BaseTopBinding.bind before it is stored.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.MacInstallCodeView;
import com.zenrevo.daas.guard.R;

public final class ActivityMacInstallCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final MacInstallCodeView macInstallCodeView;

  /**
   * Holds the binding built from the view with id rl_title_top, not that view itself.
   */
  @NonNull
  public final BaseTopBinding rlTitleTop;

  private ActivityMacInstallCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull MacInstallCodeView macInstallCodeView, @NonNull BaseTopBinding rlTitleTop) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.macInstallCodeView = macInstallCodeView;
    this.rlTitleTop = rlTitleTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMacInstallCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMacInstallCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mac_install_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMacInstallCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order btn_commit, macInstallCodeView, rl_title_top. If the last two are
      // both absent, only macInstallCodeView is reported, because the block exits at the first
      // null.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.macInstallCodeView;
      MacInstallCodeView macInstallCodeView = ViewBindings.findChildViewById(rootView, id);
      if (macInstallCodeView == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      // Runs only after all three lookups succeed, right before construction.
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      return new ActivityMacInstallCodeBinding((LinearLayout) rootView, btnCommit,
          macInstallCodeView, binding_rlTitleTop);
    }
    // For example, a missing button gives "Missing required view with ID: " followed by a name
    // ending in ":id/btn_commit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
