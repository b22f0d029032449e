/*
 * Binds the activity_share_device layout, whose root is a RelativeLayout, to typed fields for its
 * buttons, empty-state views, list, tip texts and included title bar. Callers use an inflate
 * method, which inflates the layout and passes the root to bind, or call bind on an existing root.
 * bind checks each id in turn, wraps the title bar in a BaseTopBinding, and returns a fully built
 * instance or throws, naming the first missing id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityShareDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed AppCompatButton, while the field named button below is a plain Button; each id must hold
   * a view of its field's class.
   */
  @NonNull
  public final AppCompatButton btnScan;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * This class sets no adapter or layout manager on the list; callers must configure it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as a BaseTopBinding, not a layout, so the title bar's children are reached through this
   * nested binding.
   */
  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final TextView tvCancelShare;

  @NonNull
  public final TextView tvShareTip;

  private ActivityShareDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnScan, @NonNull Button button, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmptyData, @NonNull LinearLayout llSelect,
      @NonNull RecyclerView recyclerView, @NonNull BaseTopBinding rlTitleTop,
      @NonNull TextView tvCancelShare, @NonNull TextView tvShareTip) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.button = button;
    this.ivEmpty = ivEmpty;
    this.llEmptyData = llEmptyData;
    this.llSelect = llSelect;
    this.recyclerView = recyclerView;
    this.rlTitleTop = rlTitleTop;
    this.tvCancelShare = tvCancelShare;
    this.tvShareTip = tvShareTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and the caller must
   * attach it.
   */
  @NonNull
  public static ActivityShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater can use the parent's layout params; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_share_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDeviceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      id = R.id.btn_scan;
      AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty_data;
      LinearLayout llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Null means no such view exists under the root; a view of another class throws
      // ClassCastException on this assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      // The wrap happens before tvCancelShare and tv_share_tip are checked, so a failure inside it
      // surfaces first.
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      id = R.id.tvCancelShare;
      TextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      id = R.id.tv_share_tip;
      TextView tvShareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityShareDeviceBinding((RelativeLayout) rootView, btnScan, button, ivEmpty,
          llEmptyData, llSelect, recyclerView, binding_rlTitleTop, tvCancelShare, tvShareTip);
    }
    // If btn_scan through rl_title_top are found but tvCancelShare is absent, id holds
    // R.id.tvCancelShare and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
