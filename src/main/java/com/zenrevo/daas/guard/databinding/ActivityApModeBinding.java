/*
 * Gives typed access to the views of the activity_ap_mode layout so callers can use them without
 * calling findViewById. Both inflate overloads inflate that layout and then call bind. bind looks
 * up each required child by id in a fixed order, wraps the two included sub-layouts in their own
 * binding objects, and only then calls the private constructor, so a returned instance never has a
 * null field. If any id is absent, bind stops at that id and throws a NullPointerException naming
 * it, and no instance is built. An instance holds nothing but these final references.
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

/**
 * <p>
 *     配网界面绑定类
 * </p>
 */
public final class ActivityApModeBinding implements ViewBinding {
  /**
   * The view bind received, kept so getRoot can return it. bind casts it to LinearLayout, so a
   * layout whose top element has another type fails with a ClassCastException during binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnStartDistributionNet;

  @NonNull
  public final Button btnTipNext;

  @NonNull
  public final Button btnWifiConnected;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final ImageView ivAddDeviceTip;

  @NonNull
  public final ImageView ivCode;

  /**
   * A nested binding built by BaseTopBinding.bind from the view with id layoutTop, so the top
   * bar's own children are reached through this object rather than as fields of this class.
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
   * A nested LayoutDeviceSearchBinding over the view with id ll_start_search_5, not a LinearLayout
   * like its neighbours, so its views are reached through this object.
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
   * Typed as EditText, unlike tvSettingWifi, so its text is editable; if the layout used a plain
   * TextView for this id, the typed lookup in bind would fail with a ClassCastException.
   */
  @NonNull
  public final EditText tvSettingWifi1;

  @NonNull
  public final TextView tvToConnectNet;

  @NonNull
  public final TextView tvToConnectNet2;

  private ActivityApModeBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnStartDistributionNet, @NonNull Button btnTipNext,
      @NonNull Button btnWifiConnected, @NonNull CheckBox checkbox,
      @NonNull EditText etWifiPassword, @NonNull ImageView ivAddDeviceTip,
      @NonNull ImageView ivCode, @NonNull BaseTopBinding layoutTop,
      @NonNull LinearLayout llConnectWifiType3, @NonNull LinearLayout llInputWifi,
      @NonNull LinearLayout llInputWifiPage4, @NonNull LinearLayout llStartDistribution2,
      @NonNull LayoutDeviceSearchBinding llStartSearch5, @NonNull LinearLayout llToConnectWifi1,
      @NonNull TextView tip, @NonNull TextView tvAddDeviceTip, @NonNull TextView tvSettingWifi,
      @NonNull EditText tvSettingWifi1, @NonNull TextView tvToConnectNet,
      @NonNull TextView tvToConnectNet2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnStartDistributionNet = btnStartDistributionNet;
    this.btnTipNext = btnTipNext;
    this.btnWifiConnected = btnWifiConnected;
    this.checkbox = checkbox;
    this.etWifiPassword = etWifiPassword;
    this.ivAddDeviceTip = ivAddDeviceTip;
    this.ivCode = ivCode;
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
    this.tvToConnectNet = tvToConnectNet;
    this.tvToConnectNet2 = tvToConnectNet2;
  }

  /**
   * Returns the same view that was passed to bind, which is the freshly inflated layout root when
   * an inflate overload was used.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not applied from any
   * container, and the view is attached nowhere until the caller places it.
   */
  @NonNull
  public static ActivityApModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout parameters for that container, but
   * inflate is always told not to attach. Any attaching is done here by addView, so attachToParent
   * set to true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static ActivityApModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ap_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind then throws for a missing id, the root view
    // remains added to parent.
    return bind(root);
  }

  /**
   * Finds each required child of rootView by id in the order written below, and the first lookup
   * that returns null decides which id the error names. For example, if btn_next is found but
   * btn_start_distribution_net is not, id still holds R.id.btn_start_distribution_net when the
   * break leaves the block.
   */
  @NonNull
  public static ActivityApModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with id
    // already set, while the return inside is the only normal way out.
    missingId: {
      // id is set before each lookup rather than after, so at a break it already names the view
      // that was not found.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_start_distribution_net;
      Button btnStartDistributionNet = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDistributionNet == null) {
        break missingId;
      }

      id = R.id.btn_tip_next;
      Button btnTipNext = ViewBindings.findChildViewById(rootView, id);
      if (btnTipNext == null) {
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

      id = R.id.ivAddDeviceTip;
      ImageView ivAddDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDeviceTip == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The included view must be found before it is bound, and if BaseTopBinding.bind throws, the
      // lookups after this point never run.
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
      EditText tvSettingWifi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingWifi1 == null) {
        break missingId;
      }

      id = R.id.tv_to_connect_net;
      TextView tvToConnectNet = ViewBindings.findChildViewById(rootView, id);
      if (tvToConnectNet == null) {
        break missingId;
      }

      id = R.id.tv_to_connect_net2;
      TextView tvToConnectNet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToConnectNet2 == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast assumes the layout's root element is
      // a LinearLayout.
      return new ActivityApModeBinding((LinearLayout) rootView, btnNext, btnStartDistributionNet,
          btnTipNext, btnWifiConnected, checkbox, etWifiPassword, ivAddDeviceTip, ivCode,
          binding_layoutTop, llConnectWifiType3, llInputWifi, llInputWifiPage4,
          llStartDistribution2, binding_llStartSearch5, llToConnectWifi1, tip, tvAddDeviceTip,
          tvSettingWifi, tvSettingWifi1, tvToConnectNet, tvToConnectNet2);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form, so the message says which view is missing instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
