/*
 * Binds the activity_city_achoicectivity layout to typed fields: eight required children, among
 * them an EditText, a RecyclerView and an IndexView, plus the RelativeLayout root. inflate creates
 * the view tree detached and hands it to bind, and bind may also be called directly on a tree
 * inflated elsewhere. bind checks each child in turn and either returns a fully populated instance
 * or throws, so a caller never sees a partly filled binding.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.IndexView;
import com.zenrevo.daas.guard.R;

public final class ActivityCityAchoicectivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edLocalCity;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final IndexView mIndexView;

  @NonNull
  public final TextView mTipTv;

  @NonNull
  public final RecyclerView myRecy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RelativeLayout tvLocalCity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is its only caller, and bind has already null-checked every argument.
   */
  private ActivityCityAchoicectivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edLocalCity, @NonNull ImageView imgBack, @NonNull IndexView mIndexView,
      @NonNull TextView mTipTv, @NonNull RecyclerView myRecy, @NonNull TextView tvCancel,
      @NonNull RelativeLayout tvLocalCity, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edLocalCity = edLocalCity;
    this.imgBack = imgBack;
    this.mIndexView = mIndexView;
    this.mTipTv = mTipTv;
    this.myRecy = myRecy;
    this.tvCancel = tvCancel;
    this.tvLocalCity = tvLocalCity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityAchoicectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityAchoicectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call itself never attaches. The parent only supplies layout params, and addView
    // below attaches when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_city_achoicectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityAchoicectivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // findChildViewById searches only below rootView and returns null when rootView is not a
    // ViewGroup, so a bare root view fails on the first id, edLocalCity.
    missingId: {
      id = R.id.edLocalCity;
      EditText edLocalCity = ViewBindings.findChildViewById(rootView, id);
      if (edLocalCity == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mIndexView;
      IndexView mIndexView = ViewBindings.findChildViewById(rootView, id);
      if (mIndexView == null) {
        break missingId;
      }

      id = R.id.mTipTv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The resource id is tv_localCity while the field is tvLocalCity. A RelativeLayout, not a
      // TextView, must sit under that id, or the assignment throws ClassCastException.
      id = R.id.tv_localCity;
      RelativeLayout tvLocalCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalCity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups succeed, so a root of another class throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new ActivityCityAchoicectivityBinding((RelativeLayout) rootView, edLocalCity, imgBack,
          mIndexView, mTipTv, myRecy, tvCancel, tvLocalCity, tvTitle);
    }
    // getResourceName turns the int id into package:type/entry form, such as
    // "com.zenrevo.daas.guard:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
