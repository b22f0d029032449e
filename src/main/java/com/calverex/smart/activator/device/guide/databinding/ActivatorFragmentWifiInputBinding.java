/*
 * Binds the activator_fragment_wifi_input layout. inflate builds the tree and passes its root to
 * bind, which looks up six views below the root: the confirm LoadingButton, the SimpleDraweeView,
 * the toolbar, two TextViews and the WifiInputView. It gives them, with the LinearLayout root, to
 * the private constructor. The lookup stops at the first id not found, and the
 * NullPointerException names that id.
 */
package com.calverex.smart.activator.device.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.activator.device.guide.R;
import com.calverex.smart.activator.input.wifi.view.WifiInputView;
import com.calverex.smart.uispecs.component.LoadingButton;
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of the activator_fragment_wifi_input layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ActivatorFragmentWifiInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ViewBindings.findChildViewById returns the found view cast to the declared field type, so a
   * view of another class with the same id fails with ClassCastException.
   */
  @NonNull
  public final LoadingButton btnConfirm;

  @NonNull
  public final SimpleDraweeView imgWifiGuide;

  @NonNull
  public final ThingCommonToolbar toolbar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WifiInputView viewWifiInput;

  private ActivatorFragmentWifiInputBinding(@NonNull LinearLayout rootView, @NonNull LoadingButton btnConfirm, @NonNull SimpleDraweeView imgWifiGuide, @NonNull ThingCommonToolbar toolbar, @NonNull TextView tvHelp, @NonNull TextView tvTitle, @NonNull WifiInputView viewWifiInput) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgWifiGuide = imgWifiGuide;
    this.toolbar = toolbar;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
    this.viewWifiInput = viewWifiInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivatorFragmentWifiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivatorFragmentWifiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; when attachToParent is true,
    // the root is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.activator_fragment_wifi_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivatorFragmentWifiInputBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // Ids are checked in the order of the fields, and id always holds the last one tried, so after
    // a break it names the missing view.
    missingId: {
      id = R.id.btn_confirm;
      LoadingButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_wifi_guide;
      SimpleDraweeView imgWifiGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgWifiGuide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ThingCommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_wifi_input;
      WifiInputView viewWifiInput = ViewBindings.findChildViewById(rootView, id);
      if (viewWifiInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails otherwise.
      return new ActivatorFragmentWifiInputBinding((LinearLayout) rootView, btnConfirm, imgWifiGuide, toolbar, tvHelp, tvTitle, viewWifiInput);
    }
    // Turns the numeric id into its resource name for the message, e.g. one ending in
    // id/view_wifi_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
