/*
 * Binds the popup_addsymbol layout: a RelativeLayout root with a LinearLayout ll_pop_main and
 * three TextViews tv1, tv2 and tv3. Both inflate overloads build the tree and delegate to bind.
 * bind searches for the four children in that order and returns an instance holding them and the
 * root, or throws a NullPointerException naming the first id that is absent.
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

public final class PopupAddsymbolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPopMain;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private PopupAddsymbolBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPopMain, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.llPopMain = llPopMain;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddsymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddsymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root that bind needs. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_addsymbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddsymbolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // ll_pop_main is a child lookup, not the root, so it can be the id reported missing.
      id = R.id.ll_pop_main;
      LinearLayout llPopMain = ViewBindings.findChildViewById(rootView, id);
      if (llPopMain == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      return new PopupAddsymbolBinding((RelativeLayout) rootView, llPopMain, tv1, tv2, tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tv2 absent, ll_pop_main and tv1 pass and id stays R.id.tv2. tv3 is not
    // checked, and the message ends with tv2's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
