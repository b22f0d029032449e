/*
 * Binds the activity_tuya_scene layout, rooted at a LinearLayout, to a BaseTopBinding for its
 * title include and the tvUrl TextView. Both inflate overloads end in bind. bind looks up the
 * include first, wraps it, then finds tvUrl. It builds the binding only when both are present;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityTuyaSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final TextView tvUrl;

  private ActivityTuyaSceneBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopBinding rlTitleTop, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.rlTitleTop = rlTitleTop;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives parent-suited layout params while
    // returning the layout's own root. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tuya_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The layout id is rl_title_top while the field is rlTitleTop, so an error for this view
      // shows the underscored id name.
      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityTuyaSceneBinding((LinearLayout) rootView, binding_rlTitleTop, tvUrl);
    }
    // This is reached only after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
