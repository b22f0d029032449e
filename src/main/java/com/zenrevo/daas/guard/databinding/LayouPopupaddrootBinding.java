/*
 * Binds the layou_popupaddroot layout, whose root is a RelativeLayout, to six typed child views.
 * inflate creates the tree detached, adds it to a parent only when asked, and passes the root to
 * bind. bind checks the six ids in order and throws an exception naming the first one that is
 * absent.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class LayouPopupaddrootBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout; bind's cast fails with
   * ClassCastException if it is given a root of another kind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final LinearLayout llFloor;

  @NonNull
  public final LinearLayout llPopMain;

  @NonNull
  public final RecyclerView myRecy;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvFloor;

  private LayouPopupaddrootBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNickname,
      @NonNull LinearLayout llFloor, @NonNull LinearLayout llPopMain,
      @NonNull RecyclerView myRecy, @NonNull TextView text1, @NonNull TextView tvFloor) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.llFloor = llFloor;
    this.llPopMain = llPopMain;
    this.myRecy = myRecy;
    this.text1 = text1;
    this.tvFloor = tvFloor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayouPopupaddrootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root carries no layout params generated by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayouPopupaddrootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root and not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layou_popupaddroot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayouPopupaddrootBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming the missing view and skips construction. Lookups
    // after it never run, so only the first missing id is reported.
    missingId: {
      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.llFloor;
      LinearLayout llFloor = ViewBindings.findChildViewById(rootView, id);
      if (llFloor == null) {
        break missingId;
      }

      id = R.id.ll_pop_main;
      LinearLayout llPopMain = ViewBindings.findChildViewById(rootView, id);
      if (llPopMain == null) {
        break missingId;
      }

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      // text1 is looked up as a TextView; any other view type under that id fails the generic cast
      // with ClassCastException.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      return new LayouPopupaddrootBinding((RelativeLayout) rootView, etNickname, llFloor, llPopMain,
          myRecy, text1, tvFloor);
    }
    // getResourceName maps the numeric id back to its full resource name. For example, if llFloor
    // is missing, the message ends in its package:id/llFloor name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
