/*
 * Gives typed access to the fragment_scene layout: a LinearLayout llDefault, a RecyclerView and a
 * TextView tvInvalid beneath a RelativeLayout root. inflate hands the newly inflated root to bind,
 * adding it to a parent first only when attachToParent is true. bind looks up the three ids in
 * order and builds the binding, or throws naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class FragmentSceneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvInvalid;

  /**
   * Private so instances exist only after bind has found every view; the parameter order must
   * match the argument order in bind.
   */
  private FragmentSceneBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDefault,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvInvalid) {
    this.rootView = rootView;
    this.llDefault = llDefault;
    this.recyclerView = recyclerView;
    this.tvInvalid = tvInvalid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here; keeping attachToRoot false makes root
    // the inflated layout, which bind needs.
    View root = inflater.inflate(R.layout.fragment_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Order llDefault, recyclerView, tvInvalid fixes which id is reported: with llDefault and
      // tvInvalid both absent, only llDefault is named.
      id = R.id.llDefault;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      // This id name also appears in another layout, and R.id integers are app-wide, so a tree
      // from that layout would pass this lookup; the other two lookups still have to succeed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvInvalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      // The RelativeLayout cast follows every lookup, so a wrong root type is reported only after
      // all children were found.
      return new FragmentSceneBinding((RelativeLayout) rootView, llDefault, recyclerView,
          tvInvalid);
    }
    // getResourceName returns the package:type/entry form, so a missing tvInvalid produces a
    // message ending in id/tvInvalid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
