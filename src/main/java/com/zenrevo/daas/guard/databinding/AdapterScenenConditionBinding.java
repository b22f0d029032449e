/*
 * Binds the adapter_scenen_condition layout, whose root is a SwipeMenuLayout holding a delete
 * button, a content row, a label, two FontTextView items and a plain view. inflate reads the
 * layout, optionally attaches it, and passes the tree to bind. bind requires all six IDs and a
 * SwipeMenuLayout root, and throws naming the first missing ID otherwise.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class AdapterScenenConditionBinding implements ViewBinding {
  /**
   * Typed SwipeMenuLayout, so getRoot returns that type directly and callers can use its own
   * methods on the root without a cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Found under R.id.btn_delete; the field name is the camel-case form of the resource name, as
   * with llContent from ll_content.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  /**
   * Both FontTextView fields require that exact type, since the lookup result is assigned to a
   * FontTextView variable without an explicit cast.
   */
  @NonNull
  public final FontTextView tvRemove;

  @NonNull
  public final FontTextView tvRemove1;

  @NonNull
  public final View view1;

  private AdapterScenenConditionBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnDelete, @NonNull LinearLayout llContent, @NonNull TextView tvName,
      @NonNull FontTextView tvRemove, @NonNull FontTextView tvRemove1, @NonNull View view1) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.llContent = llContent;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
    this.tvRemove1 = tvRemove1;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterScenenConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterScenenConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_scenen_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterScenenConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_delete, ll_content, tvName, tvRemove, tvRemove1, view1. When a layout lacks
    // both tvRemove1 and view1, only tvRemove1 is reported.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      FontTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvRemove1;
      FontTextView tvRemove1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All six children are non-null at this point. A root of any other type than SwipeMenuLayout
      // throws ClassCastException.
      return new AdapterScenenConditionBinding((SwipeMenuLayout) rootView, btnDelete, llContent,
          tvName, tvRemove, tvRemove1, view1);
    }
    // Converts the failing ID to its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
