/*
 * Wraps the inflated activity_home_list layout and holds typed references to nine of its child
 * views, so callers need no id lookups. Both inflate methods build the view tree and pass its root
 * to bind. bind looks up each required child by id in a fixed order and builds the object only
 * when all of them are found. Otherwise it throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.QuicLocationBar;
import com.zenrevo.daas.guard.R;

public final class ActivityHomeListBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutMyHome;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llCreateHome;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final RecyclerView myRecy;

  @NonNull
  public final QuicLocationBar quicLocationBar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvRight;

  private ActivityHomeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout layoutMyHome, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout llCreateHome, @NonNull LinearLayout llTransfer,
      @NonNull RecyclerView myRecy, @NonNull QuicLocationBar quicLocationBar,
      @NonNull TextView textTitle, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutMyHome = layoutMyHome;
    this.layoutTop = layoutTop;
    this.llCreateHome = llCreateHome;
    this.llTransfer = llTransfer;
    this.myRecy = myRecy;
    this.quicLocationBar = quicLocationBar;
    this.textTitle = textTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so parent only supplies the root's layout
    // parameters and bind gets the layout root either way. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if imgBack and layoutMyHome are found but layoutTop is not, id still holds
   * R.id.layoutTop when the block is left. The six later views are never searched, and the message
   * carries the resource name of layoutTop.
   */
  @NonNull
  public static ActivityHomeListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutMyHome;
      RelativeLayout layoutMyHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyHome == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llCreateHome;
      LinearLayout llCreateHome = ViewBindings.findChildViewById(rootView, id);
      if (llCreateHome == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      // The declared type of each local fixes the class the found view must have. A view with this
      // id but of another class fails with ClassCastException instead of being reported as
      // missing.
      id = R.id.quicLocationBar;
      QuicLocationBar quicLocationBar = ViewBindings.findChildViewById(rootView, id);
      if (quicLocationBar == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new ActivityHomeListBinding((LinearLayout) rootView, imgBack, layoutMyHome, layoutTop,
          llCreateHome, llTransfer, myRecy, quicLocationBar, textTitle, tvRight);
    }
    // Turns the integer id into its resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
