/*
 * Binds the adapter_sceneexecutelog layout, exposing a plain view and three text views beneath a
 * LinearLayout root. inflate reads the layout, attaches it only on request, and passes the tree to
 * bind. bind requires all four IDs and builds the instance only when every lookup succeeds;
 * otherwise it throws with the name of the first missing one.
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

public final class AdapterSceneexecutelogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View iv;

  /**
   * Together with tvExecTime and tvRuleName, each text view is bound by an ID that matches its
   * field name.
   */
  @NonNull
  public final TextView tvExecResultMsg;

  @NonNull
  public final TextView tvExecTime;

  @NonNull
  public final TextView tvRuleName;

  private AdapterSceneexecutelogBinding(@NonNull LinearLayout rootView, @NonNull View iv,
      @NonNull TextView tvExecResultMsg, @NonNull TextView tvExecTime,
      @NonNull TextView tvRuleName) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvExecResultMsg = tvExecResultMsg;
    this.tvExecTime = tvExecTime;
    this.tvRuleName = tvRuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSceneexecutelogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneexecutelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is separate and dereferences parent,
    // so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_sceneexecutelog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneexecutelogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run iv, tvExecResultMsg, tvExecTime, tvRuleName. If tvExecTime and tvRuleName are
    // both absent, the exception names tvExecTime, since the loop over IDs stops at the first
    // null.
    missingId: {
      id = R.id.iv;
      View iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvExecResultMsg;
      TextView tvExecResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvExecResultMsg == null) {
        break missingId;
      }

      id = R.id.tvExecTime;
      TextView tvExecTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExecTime == null) {
        break missingId;
      }

      id = R.id.tvRuleName;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      // Every argument here is non-null by the checks above. The root must be a LinearLayout for
      // the cast to succeed.
      return new AdapterSceneexecutelogBinding((LinearLayout) rootView, iv, tvExecResultMsg,
          tvExecTime, tvRuleName);
    }
    // The failing ID is translated to its resource name so the error identifies the view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
