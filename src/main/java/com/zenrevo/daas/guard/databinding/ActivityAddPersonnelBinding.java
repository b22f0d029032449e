/*
 * Gives typed access to the activity_add_personnel layout, all under a LinearLayout root: a
 * confirm button, two text inputs, two text views and the nested layoutTop binding. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves the children by id in
 * declaration order and constructs the binding only after every lookup and the nested bind have
 * succeeded.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityAddPersonnelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edAccount;

  @NonNull
  public final EditText edNickName;

  /**
   * A nested binding, not a View; its own fields give access to the views inside the layoutTop
   * child.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvJurisdiction;

  private ActivityAddPersonnelBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edAccount, @NonNull EditText edNickName, @NonNull BaseTopBinding layoutTop,
      @NonNull TextView tvCountryCode, @NonNull TextView tvJurisdiction) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edAccount = edAccount;
    this.edNickName = edNickName;
    this.layoutTop = layoutTop;
    this.tvCountryCode = tvCountryCode;
    this.tvJurisdiction = tvJurisdiction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout parameters here; the actual attach happens
    // in the branch below.
    View root = inflater.inflate(R.layout.activity_add_personnel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPersonnelBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edAccount;
      EditText edAccount = ViewBindings.findChildViewById(rootView, id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.edNickName;
      EditText edNickName = ViewBindings.findChildViewById(rootView, id);
      if (edNickName == null) {
        break missingId;
      }

      // layoutTop is fetched as a plain View because it is handed to BaseTopBinding.bind. That
      // nested bind runs before tvCountryCode and tvJurisdiction are checked, so it has already
      // run by the time either of them is reported missing.
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvJurisdiction;
      TextView tvJurisdiction = ViewBindings.findChildViewById(rootView, id);
      if (tvJurisdiction == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, because several share a type (two
      // EditText, two TextView), and a swap would still compile.
      return new ActivityAddPersonnelBinding((LinearLayout) rootView, btnConfirm, edAccount,
          edNickName, binding_layoutTop, tvCountryCode, tvJurisdiction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
