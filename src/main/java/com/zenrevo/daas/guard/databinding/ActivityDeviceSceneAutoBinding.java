/*
 * Binds the activity_device_scene_auto layout, a LinearLayout root, to typed fields for two
 * RecyclerViews, two text views, an image, a LinearLayout container and an included title section.
 * inflate creates the view tree and hands its root to bind. bind resolves the seven children in a
 * fixed order and wraps rl_title_top in a BaseTopBinding before constructing the instance. The
 * first id that cannot be found stops the lookups and is reported in a NullPointerException.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityDeviceSceneAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate RecyclerView from sceneRecyclerView, bound to its own id; both are required.
   */
  @NonNull
  public final RecyclerView autoRecyclerView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmptyData;

  /**
   * The included title section, exposed as its binding.
   */
  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final RecyclerView sceneRecyclerView;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvScene;

  private ActivityDeviceSceneAutoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView autoRecyclerView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmptyData, @NonNull BaseTopBinding rlTitleTop,
      @NonNull RecyclerView sceneRecyclerView, @NonNull TextView tvAuto, @NonNull TextView tvScene) {
    this.rootView = rootView;
    this.autoRecyclerView = autoRecyclerView;
    this.ivEmpty = ivEmpty;
    this.llEmptyData = llEmptyData;
    this.rlTitleTop = rlTitleTop;
    this.sceneRecyclerView = sceneRecyclerView;
    this.tvAuto = tvAuto;
    this.tvScene = tvScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSceneAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSceneAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_scene_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSceneAutoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.autoRecyclerView;
      // The generic lookup casts to RecyclerView on assignment, so a view of another class under
      // this id throws ClassCastException rather than taking the break.
      RecyclerView autoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autoRecyclerView == null) {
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

      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      // The title view is bound immediately, so any exception from BaseTopBinding.bind surfaces
      // before sceneRecyclerView, tvAuto and tvScene are looked up.
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      id = R.id.sceneRecyclerView;
      RecyclerView sceneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sceneRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAuto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tvScene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      // The two RecyclerView arguments share a type, as do the two TextViews. Their order here
      // must match the constructor, or the fields would point at swapped views. The root must be a
      // LinearLayout for the cast to succeed.
      return new ActivityDeviceSceneAutoBinding((LinearLayout) rootView, autoRecyclerView, ivEmpty,
          llEmptyData, binding_rlTitleTop, sceneRecyclerView, tvAuto, tvScene);
    }
    // Example: with tvScene absent, six lookups succeed and id stays R.id.tvScene. The message
    // then ends with a name of the form package:id/tvScene.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
