/*
 * Binds the dialog_device_message layout to eight text views under a ConstraintLayout root.
 * Inflation goes through bind, which walks the ids in the same order as the constructor parameters
 * and fails fast on the first absent one. The holder carries no logic beyond exposing the views.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class DialogDeviceMessageBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, so the layout root must be that class or a subclass, or
   * the cast in bind throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView macAddress;

  @NonNull
  public final TextView macText;

  @NonNull
  public final TextView tvCopyVirtualId;

  @NonNull
  public final TextView tvDeviceTimeZone;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvVirtualId;

  @NonNull
  public final TextView zigbeeSignal;

  @NonNull
  public final TextView zigbeeText;

  private DialogDeviceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView macAddress, @NonNull TextView macText, @NonNull TextView tvCopyVirtualId,
      @NonNull TextView tvDeviceTimeZone, @NonNull TextView tvIpAddress,
      @NonNull TextView tvVirtualId, @NonNull TextView zigbeeSignal,
      @NonNull TextView zigbeeText) {
    this.rootView = rootView;
    this.macAddress = macAddress;
    this.macText = macText;
    this.tvCopyVirtualId = tvCopyVirtualId;
    this.tvDeviceTimeZone = tvDeviceTimeZone;
    this.tvIpAddress = tvIpAddress;
    this.tvVirtualId = tvVirtualId;
    this.zigbeeSignal = zigbeeSignal;
    this.zigbeeText = zigbeeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call; the holder never replaces its views.
    return rootView;
  }

  @NonNull
  public static DialogDeviceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params. The returned root is the layout's own, which
    // the cast and lookups in bind rely on.
    View root = inflater.inflate(R.layout.dialog_device_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.macAddress;
      TextView macAddress = ViewBindings.findChildViewById(rootView, id);
      if (macAddress == null) {
        break missingId;
      }

      id = R.id.mac_text;
      TextView macText = ViewBindings.findChildViewById(rootView, id);
      if (macText == null) {
        break missingId;
      }

      id = R.id.tvCopyVirtualId;
      TextView tvCopyVirtualId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyVirtualId == null) {
        break missingId;
      }

      id = R.id.tvDeviceTimeZone;
      TextView tvDeviceTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTimeZone == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvVirtualId;
      TextView tvVirtualId = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualId == null) {
        break missingId;
      }

      // zigbee_signal and zigbee_text are looked up last. For a layout missing both, only
      // zigbee_signal is reported, because the break happens on the first null.
      id = R.id.zigbee_signal;
      TextView zigbeeSignal = ViewBindings.findChildViewById(rootView, id);
      if (zigbeeSignal == null) {
        break missingId;
      }

      id = R.id.zigbee_text;
      TextView zigbeeText = ViewBindings.findChildViewById(rootView, id);
      if (zigbeeText == null) {
        break missingId;
      }

      // All eight references are non-null here, matching the @NonNull fields; the only failure
      // left is the cast of rootView.
      return new DialogDeviceMessageBinding((ConstraintLayout) rootView, macAddress, macText,
          tvCopyVirtualId, tvDeviceTimeZone, tvIpAddress, tvVirtualId, zigbeeSignal, zigbeeText);
    }
    // Converts the failing id, for example R.id.tvIpAddress, into its full resource name so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
