/*
 * Binds the activity_rn_debug layout's button, editText, switch_check and included title bar to
 * typed fields. Inflation goes through bind, which requires all four ids under the root, wraps the
 * title bar in a BaseTopBinding, and throws naming the first id it fails to find.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityRnDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final BaseTopBinding rlTitleTop;

  /**
   * The field switchCheck is filled from the layout id switch_check, as the lookup in bind shows,
   * so renaming either side must keep them matched.
   */
  @NonNull
  public final Switch switchCheck;

  private ActivityRnDebugBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
      @NonNull EditText editText, @NonNull BaseTopBinding rlTitleTop,
      @NonNull Switch switchCheck) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.rlTitleTop = rlTitleTop;
    this.switchCheck = switchCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRnDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRnDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here; with attachToParent true the root is added to
    // parent below, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_rn_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRnDebugBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // The four lookups run in declaration order; for example, a missing switch_check is reported
    // only after button, editText and rl_title_top all succeed, and the message then names
    // switch_check.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      // The include root found just above is handed to BaseTopBinding.bind, and its result
      // replaces the raw view in the built instance.
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      id = R.id.switch_check;
      Switch switchCheck = ViewBindings.findChildViewById(rootView, id);
      if (switchCheck == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout at its top.
      return new ActivityRnDebugBinding((LinearLayout) rootView, button, editText,
          binding_rlTitleTop, switchCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
