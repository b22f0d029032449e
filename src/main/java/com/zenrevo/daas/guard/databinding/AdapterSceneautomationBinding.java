/*
 * Binds the adapter_sceneautomation layout, giving typed access to a Switch and two text views
 * under a LinearLayout root. inflate reads the layout, optionally attaches it to a parent, then
 * calls bind. bind finds each required child by ID and throws naming the first one absent.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class AdapterSceneautomationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.switch_check; the field name is the camel-case form of that resource name.
   */
  @NonNull
  public final Switch switchCheck;

  @NonNull
  public final TextView tvCopyId;

  @NonNull
  public final TextView tvEntityName;

  private AdapterSceneautomationBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchCheck, @NonNull TextView tvCopyId, @NonNull TextView tvEntityName) {
    this.rootView = rootView;
    this.switchCheck = switchCheck;
    this.tvCopyId = tvCopyId;
    this.tvEntityName = tvEntityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSceneautomationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneautomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, and parent is dereferenced only when it
    // is true.
    View root = inflater.inflate(R.layout.adapter_sceneautomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneautomationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order here fixes which ID is blamed when several are absent. switch_check is checked
    // first, so a layout missing every child reports switch_check.
    missingId: {
      id = R.id.switch_check;
      Switch switchCheck = ViewBindings.findChildViewById(rootView, id);
      if (switchCheck == null) {
        break missingId;
      }

      id = R.id.tvCopyId;
      TextView tvCopyId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyId == null) {
        break missingId;
      }

      id = R.id.tvEntityName;
      TextView tvEntityName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntityName == null) {
        break missingId;
      }

      // Construction happens only after all three lookups returned non-null, so every public field
      // of the result is set.
      return new AdapterSceneautomationBinding((LinearLayout) rootView, switchCheck, tvCopyId,
          tvEntityName);
    }
    // The numeric id is turned back into its resource name so the message reads like
    // package:id/tvCopyId rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
