/*
 * Binds the activity_personal_code layout, whose fields are an included top bar, a PhoneCode view
 * stored as packed, and a phone text view. bind finds and wraps the top bar first, then looks up
 * packed and tvPhone. Any missing id ends binding with a NullPointerException carrying that id's
 * resource name, so no field is ever null.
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

import com.zenrevo.daas.common.view.PhoneCode;
import com.zenrevo.daas.guard.R;

public final class ActivityPersonalCodeBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final PhoneCode packed;

  @NonNull
  public final TextView tvPhone;

  private ActivityPersonalCodeBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopBinding layoutTop, @NonNull PhoneCode packed, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.packed = packed;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives root layout params matched to that container.
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.activity_personal_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The include is turned into a nested binding before packed is looked up.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.packed;
      PhoneCode packed = ViewBindings.findChildViewById(rootView, id);
      if (packed == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All three lookups succeeded at this point.
      return new ActivityPersonalCodeBinding((LinearLayout) rootView, binding_layoutTop, packed,
          tvPhone);
    }
    // For example, if packed is absent, id is R.id.packed and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
