/*
 * Binds the popup_kgscene layout, whose RelativeLayout root also serves as llPopMain, to two
 * TextView children, tvClose and tvOpen. Either inflate overload produces the view tree and defers
 * to bind, which resolves the children in declaration order and builds a holder whose fields never
 * change afterwards.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class PopupKgsceneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llPopMain;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpen;

  private PopupKgsceneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llPopMain, @NonNull TextView tvClose, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.llPopMain = llPopMain;
    this.tvClose = tvClose;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKgsceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKgsceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a non-null parent lets the root take layout params
    // from that parent before the optional manual addView.
    View root = inflater.inflate(R.layout.popup_kgscene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKgsceneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      RelativeLayout llPopMain = (RelativeLayout) rootView;

      // tvClose is checked before tvOpen, so when both are absent the exception names tvClose.
      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      return new PopupKgsceneBinding((RelativeLayout) rootView, llPopMain, tvClose, tvOpen);
    }
    // Only reached through a break; id still holds the identifier that failed, which
    // getResourceName turns into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
