/*
 * Binds the activity_scene_humidity layout, which has a LinearLayout top view holding a confirm
 * button, a back image, a RadioGroup with three RadioButton fields, and two text views. inflate
 * builds the tree and passes it to bind. bind finds all eight children by id and throws, naming
 * the first one missing, so a returned binding always has every field set. The fields are final
 * and are filled once in the private constructor, and getRoot hands back the top LinearLayout.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivitySceneHumidityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgBack;

  /**
   * Found independently of the three RadioButton fields; bind checks only that each id exists
   * somewhere under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton radioComfort;

  @NonNull
  public final RadioButton radioDry;

  @NonNull
  public final RadioButton radioWet;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivitySceneHumidityBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView imgBack, @NonNull RadioGroup radio, @NonNull RadioButton radioComfort,
      @NonNull RadioButton radioDry, @NonNull RadioButton radioWet, @NonNull TextView tvCancel,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgBack = imgBack;
    this.radio = radio;
    this.radioComfort = radioComfort;
    this.radioDry = radioDry;
    this.radioWet = radioWet;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneHumidityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the top view gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true, so the call returns the inflated
    // top view and not the parent; the view is then added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scene_humidity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneHumidityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // id is reassigned before each lookup, so a break carries the failing id out. For example,
    // with btnConfirm, imgBack, radio and radioComfort present but radioDry absent, the break
    // fires with id equal to R.id.radioDry and the later ids are never checked.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.radioComfort;
      RadioButton radioComfort = ViewBindings.findChildViewById(rootView, id);
      if (radioComfort == null) {
        break missingId;
      }

      id = R.id.radioDry;
      RadioButton radioDry = ViewBindings.findChildViewById(rootView, id);
      if (radioDry == null) {
        break missingId;
      }

      id = R.id.radioWet;
      RadioButton radioWet = ViewBindings.findChildViewById(rootView, id);
      if (radioWet == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout's top view to
      // be a LinearLayout.
      return new ActivitySceneHumidityBinding((LinearLayout) rootView, btnConfirm, imgBack, radio,
          radioComfort, radioDry, radioWet, tvCancel, tvCity);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
