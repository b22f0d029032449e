/*
 * Binds the item_projectconfig_history layout to three text views with ids room_text, state_text
 * and time_text, held in final fields of one holder. inflate builds the view tree and hands its
 * root to bind, which finds the three views by id and either constructs the holder or throws
 * naming the first missing id.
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

public final class ItemProjectconfigHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roomText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView timeText;

  private ItemProjectconfigHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roomText, @NonNull TextView stateText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.roomText = roomText;
    this.stateText = stateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectconfigHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectconfigHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done afterwards with addView, so
    // bind always receives the inflated LinearLayout root.
    View root = inflater.inflate(R.layout.item_projectconfig_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectconfigHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If the root is not a ViewGroup, every child lookup returns null, so bind stops at room_text,
    // the first id checked.
    missingId: {
      id = R.id.room_text;
      TextView roomText = ViewBindings.findChildViewById(rootView, id);
      if (roomText == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Casting to LinearLayout means the layout's top-level element must be a LinearLayout, or
      // this throws ClassCastException.
      return new ItemProjectconfigHistoryBinding((LinearLayout) rootView, roomText, stateText,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
