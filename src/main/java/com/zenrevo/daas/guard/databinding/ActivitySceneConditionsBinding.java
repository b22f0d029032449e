/*
 * Binds the activity_scene_conditions layout. Either inflate method inflates the layout, attaches
 * it to the parent only if asked, and hands the root to bind. bind looks up the three required
 * children in order and builds the binding with the root cast to LinearLayout; the first missing
 * child raises a NullPointerException naming its resource.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Builds binding objects for the activity_scene_conditions layout.
 */
public final class ActivitySceneConditionsBinding implements ViewBinding {
  @NonNull
/**
 * The root view derived from the binding class. Use ViewBinding.getRoot() to access.
 */
  private final LinearLayout rootView;

  @NonNull
/**
 * Reference to the view with ID tvAutomate.
 */
  public final TextView tvAutomate;

  @NonNull
/**
 * Reference to the view with ID tvChooseOneClickGo.
 */
  public final TextView tvChooseOneClickGo;

  @NonNull
/**
 * Reference to the view with ID view.
 */
  public final View view;

  /**
   * Only bind calls this constructor, and it does so only after every lookup has succeeded, so no
   * field is ever null.
   */
  private ActivitySceneConditionsBinding(@NonNull LinearLayout rootView,
@NonNull TextView tvAutomate, @NonNull TextView tvChooseOneClickGo, @NonNull View view) {
    this.rootView = rootView;
    this.tvAutomate = tvAutomate;
    this.tvChooseOneClickGo = tvChooseOneClickGo;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the layout's own root is returned; when
    // attachToParent is true, the parent must be non-null for the next step's addView.
    View root = inflater.inflate(R.layout.activity_scene_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the last ID looked up, so after a break it names the missing view. For
    // example, if tvChooseOneClickGo is absent, id stays R.id.tvChooseOneClickGo and the lookup
    // for view never runs.
    missingId: {
      id = R.id.tvAutomate;
      TextView tvAutomate = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomate == null) {
        break missingId;
      }

      id = R.id.tvChooseOneClickGo;
      TextView tvChooseOneClickGo = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOneClickGo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivitySceneConditionsBinding((LinearLayout) rootView, tvAutomate,
          tvChooseOneClickGo, view);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
