/*
 * Binds the views of the activity_video_pay layout to typed fields so screen code can reach them
 * without repeated lookups. Callers either inflate the layout, which hands the new root to bind,
 * or call bind on a root they already hold. bind looks up each required child in a fixed order and
 * wraps the included top bar in its own BaseTopBinding. It either builds an object with every
 * field set or throws, naming the first id it could not find.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityVideoPayBinding implements ViewBinding {
  /**
   * The root handed to bind, kept as a RelativeLayout because bind casts it; a root of any other
   * class fails at that cast with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final LinearLayout layoutAlipay;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutPayType;

  @NonNull
  public final RelativeLayout layoutService;

  /**
   * Holds the binding of the included top bar rather than a bare view, so the bar's own children
   * are reached through this object.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final LinearLayout layoutWeChat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textPayMethod;

  @NonNull
  public final TextView textVideoService;

  private ActivityVideoPayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuy,
      @NonNull LinearLayout layoutAlipay, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutNoData, @NonNull RelativeLayout layoutPayType,
      @NonNull RelativeLayout layoutService, @NonNull BaseTopBinding layoutTop,
      @NonNull LinearLayout layoutWeChat, @NonNull RecyclerView recyclerView,
      @NonNull TextView textPayMethod, @NonNull TextView textVideoService) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.layoutAlipay = layoutAlipay;
    this.layoutContent = layoutContent;
    this.layoutNoData = layoutNoData;
    this.layoutPayType = layoutPayType;
    this.layoutService = layoutService;
    this.layoutTop = layoutTop;
    this.layoutWeChat = layoutWeChat;
    this.recyclerView = recyclerView;
    this.textPayMethod = textPayMethod;
    this.textVideoService = textVideoService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout params here. Inflating
    // with attach true would return parent instead of the new root, and bind could not use that.
    View root = inflater.inflate(R.layout.activity_video_pay, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, leaving id set to the view
    // that was not found. A complete pass returns from inside and never reaches the throw.
    missingId: {
      id = R.id.btnBuy;
      // The lookups run in the order of the constructor's parameters, so when several views are
      // missing only the first in this order is reported.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.layoutAlipay;
      LinearLayout layoutAlipay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutPayType;
      RelativeLayout layoutPayType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayType == null) {
        break missingId;
      }

      id = R.id.layoutService;
      RelativeLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // The included bar is found as a plain View and then bound itself. BaseTopBinding.bind may
      // throw in turn if the bar's own children are missing, before the ids below are checked.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.layoutWeChat;
      LinearLayout layoutWeChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeChat == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textPayMethod;
      TextView textPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (textPayMethod == null) {
        break missingId;
      }

      id = R.id.textVideoService;
      TextView textVideoService = ViewBindings.findChildViewById(rootView, id);
      if (textVideoService == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new ActivityVideoPayBinding((RelativeLayout) rootView, btnBuy, layoutAlipay,
          layoutContent, layoutNoData, layoutPayType, layoutService, binding_layoutTop, layoutWeChat,
          recyclerView, textPayMethod, textVideoService);
    }
    // Example: if btnBuy is found but layoutAlipay is not, id still holds R.id.layoutAlipay here.
    // getResourceName turns it into a full name of the form package:id/layoutAlipay for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
