/*
 * Binds the activity_device_reset layout, a LinearLayout root with twenty required children, to
 * typed final fields. The children are buttons, check boxes, text inputs, labels, an image,
 * several LinearLayout containers and two included sections. inflate creates the tree and passes
 * its root to bind, which looks the children up one by one in the declared order. bind wraps the
 * layoutTop and ll_start_search_5 includes in BaseTopBinding and LayoutDeviceSearchBinding, and
 * builds the instance only after every lookup succeeds. The first missing id stops the lookups and
 * is reported in a NullPointerException.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityDeviceResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnStartDistributionNet;

  @NonNull
  public final Button btnWifiConnected;

  /**
   * One of two CheckBox fields; checkbox and verify are bound to different ids and both are
   * required.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final Button goConnect;

  @NonNull
  public final ImageView ivAddDeviceTip;

  /**
   * The included top section, held as its binding rather than as a raw view.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final LinearLayout llConnectWifiType3;

  @NonNull
  public final LinearLayout llInputWifi;

  @NonNull
  public final LinearLayout llInputWifiPage4;

  @NonNull
  public final LinearLayout llStartDistribution2;

  /**
   * The included section with id ll_start_search_5, held as a LayoutDeviceSearchBinding so its
   * inner views are reachable through it.
   */
  @NonNull
  public final LayoutDeviceSearchBinding llStartSearch5;

  @NonNull
  public final LinearLayout llToConnectWifi1;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvAddDeviceTip;

  @NonNull
  public final TextView tvSettingWifi;

  /**
   * Typed as EditText, unlike tvSettingWifi, which is a TextView. The view with id
   * tv_setting_wifi1 must therefore be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText tvSettingWifi1;

  @NonNull
  public final TextView tvToConnectNet2;

  @NonNull
  public final CheckBox verify;

  /**
   * Private, so instances come only from bind, which has checked every looked-up view for null
   * before calling it.
   */
  private ActivityDeviceResetBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnStartDistributionNet, @NonNull Button btnWifiConnected,
      @NonNull CheckBox checkbox, @NonNull EditText etWifiPassword, @NonNull Button goConnect,
      @NonNull ImageView ivAddDeviceTip, @NonNull BaseTopBinding layoutTop,
      @NonNull LinearLayout llConnectWifiType3, @NonNull LinearLayout llInputWifi,
      @NonNull LinearLayout llInputWifiPage4, @NonNull LinearLayout llStartDistribution2,
      @NonNull LayoutDeviceSearchBinding llStartSearch5, @NonNull LinearLayout llToConnectWifi1,
      @NonNull TextView tip, @NonNull TextView tvAddDeviceTip, @NonNull TextView tvSettingWifi,
      @NonNull EditText tvSettingWifi1, @NonNull TextView tvToConnectNet2,
      @NonNull CheckBox verify) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnStartDistributionNet = btnStartDistributionNet;
    this.btnWifiConnected = btnWifiConnected;
    this.checkbox = checkbox;
    this.etWifiPassword = etWifiPassword;
    this.goConnect = goConnect;
    this.ivAddDeviceTip = ivAddDeviceTip;
    this.layoutTop = layoutTop;
    this.llConnectWifiType3 = llConnectWifiType3;
    this.llInputWifi = llInputWifi;
    this.llInputWifiPage4 = llInputWifiPage4;
    this.llStartDistribution2 = llStartDistribution2;
    this.llStartSearch5 = llStartSearch5;
    this.llToConnectWifi1 = llToConnectWifi1;
    this.tip = tip;
    this.tvAddDeviceTip = tvAddDeviceTip;
    this.tvSettingWifi = tvSettingWifi;
    this.tvSettingWifi1 = tvSettingWifi1;
    this.tvToConnectNet2 = tvToConnectNet2;
    this.verify = verify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind requires. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceResetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      // findChildViewById is generic, so this assignment casts to Button. A view of a different
      // class with this id throws ClassCastException instead of taking the missing-id path.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_start_distribution_net;
      Button btnStartDistributionNet = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDistributionNet == null) {
        break missingId;
      }

      id = R.id.btn_wifi_connected;
      Button btnWifiConnected = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiConnected == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_wifi_password;
      EditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.go_connect;
      Button goConnect = ViewBindings.findChildViewById(rootView, id);
      if (goConnect == null) {
        break missingId;
      }

      id = R.id.ivAddDeviceTip;
      ImageView ivAddDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDeviceTip == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // layoutTop is bound as soon as it is found, so anything BaseTopBinding.bind throws
      // propagates before the remaining twelve ids are checked.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.ll_connect_wifi_type_3;
      LinearLayout llConnectWifiType3 = ViewBindings.findChildViewById(rootView, id);
      if (llConnectWifiType3 == null) {
        break missingId;
      }

      id = R.id.ll_input_wifi;
      LinearLayout llInputWifi = ViewBindings.findChildViewById(rootView, id);
      if (llInputWifi == null) {
        break missingId;
      }

      id = R.id.ll_input_wifi_page_4;
      LinearLayout llInputWifiPage4 = ViewBindings.findChildViewById(rootView, id);
      if (llInputWifiPage4 == null) {
        break missingId;
      }

      id = R.id.ll_start_distribution_2;
      LinearLayout llStartDistribution2 = ViewBindings.findChildViewById(rootView, id);
      if (llStartDistribution2 == null) {
        break missingId;
      }

      id = R.id.ll_start_search_5;
      View llStartSearch5 = ViewBindings.findChildViewById(rootView, id);
      if (llStartSearch5 == null) {
        break missingId;
      }
      // Same pattern for the second include: the raw view is replaced by its
      // LayoutDeviceSearchBinding before ll_to_connect_wifi_1 is looked up.
      LayoutDeviceSearchBinding binding_llStartSearch5 = LayoutDeviceSearchBinding.bind(llStartSearch5);

      id = R.id.ll_to_connect_wifi_1;
      LinearLayout llToConnectWifi1 = ViewBindings.findChildViewById(rootView, id);
      if (llToConnectWifi1 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tvAddDeviceTip;
      TextView tvAddDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceTip == null) {
        break missingId;
      }

      id = R.id.tv_setting_wifi;
      TextView tvSettingWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingWifi == null) {
        break missingId;
      }

      id = R.id.tv_setting_wifi1;
      // Assigned to EditText, so this id must resolve to an EditText-compatible view or a
      // ClassCastException follows.
      EditText tvSettingWifi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingWifi1 == null) {
        break missingId;
      }

      id = R.id.tv_to_connect_net2;
      TextView tvToConnectNet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToConnectNet2 == null) {
        break missingId;
      }

      id = R.id.verify;
      CheckBox verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several parameters share a
      // type: four Buttons, two CheckBoxes, two EditTexts, five LinearLayouts and four TextViews.
      // Swapping two of the same type still compiles but binds fields to the wrong views. The cast
      // also requires a LinearLayout root.
      return new ActivityDeviceResetBinding((LinearLayout) rootView, btnNext,
          btnStartDistributionNet, btnWifiConnected, checkbox, etWifiPassword, goConnect,
          ivAddDeviceTip, binding_layoutTop, llConnectWifiType3, llInputWifi, llInputWifiPage4,
          llStartDistribution2, binding_llStartSearch5, llToConnectWifi1, tip, tvAddDeviceTip,
          tvSettingWifi, tvSettingWifi1, tvToConnectNet2, verify);
    }
    // Example: if ll_input_wifi is absent, the first nine lookups succeed, including the layoutTop
    // include, and id holds R.id.ll_input_wifi. The message then ends with a name of the form
    // package:id/ll_input_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
