/*
 * Binds activity_household_management, a LinearLayout-rooted layout holding an EditText, a nested
 * BaseTopBinding, a SmartRefreshLayout and a RecyclerView. inflate creates the tree and passes its
 * root to bind. bind finds each of the four by id in declaration order and constructs the binding
 * only when every one is present. The first absent id ends the search and is reported in a
 * NullPointerException.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHouseholdManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText keyWord;

  @NonNull
  public final BaseTopBinding layoutTop;

  /**
   * Typed as the SmartRefreshLayout library class, so the layout element with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityHouseholdManagementBinding(@NonNull LinearLayout rootView,
      @NonNull EditText keyWord, @NonNull BaseTopBinding layoutTop,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.keyWord = keyWord;
    this.layoutTop = layoutTop;
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form with a null parent and no attaching, so the caller must place getRoot()
   * in a hierarchy.
   */
  @NonNull
  public static ActivityHouseholdManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseholdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_household_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseholdManagementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.keyWord;
      EditText keyWord = ViewBindings.findChildViewById(rootView, id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Kept as a plain View until BaseTopBinding.bind wraps it. The constructor receives only
      // that wrapper.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityHouseholdManagementBinding((LinearLayout) rootView, keyWord,
          binding_layoutTop, mRefreshLayout, recyclerView);
    }
    // Example: when the search stops at mRefreshLayout, getResourceName turns its integer id into
    // a resource name, and that name follows the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
