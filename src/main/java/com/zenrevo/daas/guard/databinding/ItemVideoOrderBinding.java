/*
 * Binds the item_video_order layout to nine typed fields under a RelativeLayout root. inflate
 * produces the view tree and delegates to bind, the one place where instances are created. bind
 * finds every child in a fixed order, assigning each id before searching so a missing view can be
 * reported by name, then casts the root and calls the private constructor. Callers receive either
 * a fully populated binding or an exception, never a partial one.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ItemVideoOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView textComNmae;

  @NonNull
  public final TextView textOrderNum;

  @NonNull
  public final TextView textPayType;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textRoom;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as plain View, so whatever widget the layout places at vLine is accepted without a class
   * check.
   */
  @NonNull
  public final View vLine;

  /**
   * Private and fed only from bind, so every public field is non-null after construction.
   */
  private ItemVideoOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutPrice, @NonNull TextView textComNmae,
      @NonNull TextView textOrderNum, @NonNull TextView textPayType, @NonNull TextView textPrice,
      @NonNull TextView textRoom, @NonNull TextView textTime, @NonNull TextView textTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.layoutPrice = layoutPrice;
    this.textComNmae = textComNmae;
    this.textOrderNum = textOrderNum;
    this.textPayType = textPayType;
    this.textPrice = textPrice;
    this.textRoom = textRoom;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to generate layout params for the root. The root is attached
    // by the addView call below when requested, and attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_video_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoOrderBinding bind(@NonNull View rootView) {
    int id;
    // If both textRoom and vLine are absent, five lookups succeed and the sixth misses. The block
    // then exits with id set to textRoom, so vLine is never checked or reported.
    missingId: {
      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.textComNmae;
      TextView textComNmae = ViewBindings.findChildViewById(rootView, id);
      if (textComNmae == null) {
        break missingId;
      }

      id = R.id.textOrderNum;
      TextView textOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNum == null) {
        break missingId;
      }

      id = R.id.textPayType;
      TextView textPayType = ViewBindings.findChildViewById(rootView, id);
      if (textPayType == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textRoom;
      TextView textRoom = ViewBindings.findChildViewById(rootView, id);
      if (textRoom == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemVideoOrderBinding((RelativeLayout) rootView, layoutPrice, textComNmae,
          textOrderNum, textPayType, textPrice, textRoom, textTime, textTitle, vLine);
    }
    // getResourceName resolves the numeric id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
