/*
 * Binds the activity_personal_center layout, whose fields are an included title bar and three text
 * views. The title bar is exposed as a BaseTopBinding. bind checks layoutTitle first, wraps it,
 * then looks up the three text views in turn. Only a full set builds the object; the first missing
 * id is thrown as a NullPointerException naming that resource.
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

public final class ActivityPersonalCenterBinding implements ViewBinding {
  /**
   * This is the outermost view, returned by getRoot. The cast in bind requires a LinearLayout
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopBinding layoutTitle;

  @NonNull
  public final TextView tvAccountAndSecurity;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPersonal;

  private ActivityPersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopBinding layoutTitle, @NonNull TextView tvAccountAndSecurity,
      @NonNull TextView tvCode, @NonNull TextView tvPersonal) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvAccountAndSecurity = tvAccountAndSecurity;
    this.tvCode = tvCode;
    this.tvPersonal = tvPersonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes root's layout params only. Attaching is done separately by the addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is wrapped before any text view is checked, so it is built even when a later
      // lookup fails.
      BaseTopBinding binding_layoutTitle = BaseTopBinding.bind(layoutTitle);

      id = R.id.tvAccountAndSecurity;
      TextView tvAccountAndSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAndSecurity == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvPersonal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      // This is reached only when the title bar and all three text views were found.
      return new ActivityPersonalCenterBinding((LinearLayout) rootView, binding_layoutTitle,
          tvAccountAndSecurity, tvCode, tvPersonal);
    }
    // For example, if tvCode is missing, id holds R.id.tvCode, because that assignment ran just
    // before its failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
