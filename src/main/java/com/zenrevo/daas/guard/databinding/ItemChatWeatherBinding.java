/*
 * Holds typed references to the views of the item_chat_weather layout, so callers can reach each
 * child without repeating lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up twelve child views by ID in a fixed order and hands them, with the root, to
 * the private constructor. Every field is final and set once, so a binding always refers to the
 * same views. If any of the IDs is absent, bind throws and no partly filled binding is returned.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

public final class ItemChatWeatherBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llDe;

  @NonNull
  public final RelativeLayout rlweather;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvAqi1;

  @NonNull
  public final FontTextView tvHomeposition;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final FontTextView tvHumidity1;

  @NonNull
  public final TextView tvMp;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View view;

  private ItemChatWeatherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWeather,
      @NonNull LinearLayout llDe, @NonNull RelativeLayout rlweather, @NonNull TextView tvAqi,
      @NonNull TextView tvAqi1, @NonNull FontTextView tvHomeposition, @NonNull TextView tvHumidity,
      @NonNull FontTextView tvHumidity1, @NonNull TextView tvMp, @NonNull TextView tvTemp,
      @NonNull TextView tvUnit, @NonNull View view) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.llDe = llDe;
    this.rlweather = rlweather;
    this.tvAqi = tvAqi;
    this.tvAqi1 = tvAqi1;
    this.tvHomeposition = tvHomeposition;
    this.tvHumidity = tvHumidity;
    this.tvHumidity1 = tvHumidity1;
    this.tvMp = tvMp;
    this.tvTemp = tvTemp;
    this.tvUnit = tvUnit;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it. The false argument means
    // the root itself is returned rather than the parent. When attachToParent is true, the root is
    // added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_chat_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break leaves id holding the ID that
    // failed. The lookups run in field order, and that order decides which ID is reported when
    // several are absent.
    missingId: {
      id = R.id.ivWeather;
      // findChildViewById searches below rootView and returns null when no view has the ID, which
      // triggers the break.
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.llDe;
      LinearLayout llDe = ViewBindings.findChildViewById(rootView, id);
      if (llDe == null) {
        break missingId;
      }

      id = R.id.rlweather;
      RelativeLayout rlweather = ViewBindings.findChildViewById(rootView, id);
      if (rlweather == null) {
        break missingId;
      }

      id = R.id.tvAqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tvAqi1;
      TextView tvAqi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi1 == null) {
        break missingId;
      }

      id = R.id.tvHomeposition;
      FontTextView tvHomeposition = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeposition == null) {
        break missingId;
      }

      id = R.id.tvHumidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tvHumidity1;
      FontTextView tvHumidity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity1 == null) {
        break missingId;
      }

      id = R.id.tvMp;
      TextView tvMp = ViewBindings.findChildViewById(rootView, id);
      if (tvMp == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException unless
      // rootView is a RelativeLayout.
      return new ItemChatWeatherBinding((RelativeLayout) rootView, ivWeather, llDe, rlweather,
          tvAqi, tvAqi1, tvHomeposition, tvHumidity, tvHumidity1, tvMp, tvTemp, tvUnit, view);
    }
    // Example: if ivWeather is found but llDe is not, the break leaves id equal to R.id.llDe.
    // getResourceName then gives a name of the form package:id/llDe for the message. The local
    // variable can share the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
