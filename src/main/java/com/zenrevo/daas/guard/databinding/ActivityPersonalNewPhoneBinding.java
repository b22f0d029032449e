/*
 * Binds the activity_personal_new_phone layout, whose fields are a confirm button, a phone
 * EditText and an included top bar held as a BaseTopBinding. bind looks up btnConfirm, then
 * edPhone, then layoutTop. It wraps the top bar only after both other views are found, then builds
 * the instance. The first id that cannot be found becomes the message of a thrown
 * NullPointerException.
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

import com.zenrevo.daas.guard.R;

public final class ActivityPersonalNewPhoneBinding implements ViewBinding {
  /**
   * This is the outermost view, returned by getRoot. The cast in bind needs it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final BaseTopBinding layoutTop;

  private ActivityPersonalNewPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText edPhone, @NonNull BaseTopBinding layoutTop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edPhone = edPhone;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes root's layout params here. The addView below attaches root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalNewPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // layoutTop is the last lookup, so once it is wrapped nothing else can fail before the
      // constructor runs.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      return new ActivityPersonalNewPhoneBinding((LinearLayout) rootView, btnConfirm, edPhone,
          binding_layoutTop);
    }
    // For example, if btnConfirm resolves but edPhone does not, id is R.id.edPhone and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
