/*
 * Binds the activity_alarm_message layout to typed fields under a RelativeLayout root. The fields
 * are a confirm button, the nested layoutTop binding, a llDefault container, a SmartRefreshLayout
 * named mRefreshLayout, the myRecy RecyclerView and a tvEdit text view. The inflate overloads
 * create the tree and defer to bind, which resolves these six children in a fixed order. bind
 * returns a binding only when all six exist and throws otherwise.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAlarmMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView myRecy;

  @NonNull
  public final TextView tvEdit;

  private ActivityAlarmMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull BaseTopBinding layoutTop,
      @NonNull LinearLayout llDefault, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RecyclerView myRecy, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutTop = layoutTop;
    this.llDefault = llDefault;
    this.mRefreshLayout = mRefreshLayout;
    this.myRecy = myRecy;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, which leaves the root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_message, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with a null parent and attachToParent true, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.llDefault;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      // The result is cast to SmartRefreshLayout on assignment, so a view with this id but of
      // another class fails with ClassCastException and does not reach the missing-id path.
      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the RelativeLayout cast ties this binding to
      // that root type.
      return new ActivityAlarmMessageBinding((RelativeLayout) rootView, btnConfirm,
          binding_layoutTop, llDefault, mRefreshLayout, myRecy, tvEdit);
    }
    // The message names only the first missing id in lookup order, for example R.id.btnConfirm
    // when both it and tvEdit are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
