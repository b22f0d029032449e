/*
 * Binds the fragment_sceneautomation layout, a RelativeLayout root with a RecyclerView and a
 * LinearLayout, to typed fields. The inflate methods create the tree and hand it to bind, which
 * finds both children by id or throws naming the first one missing.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Holds the views of the fragment_sceneautomation layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class FragmentSceneautomationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under the llDefault id and typed as LinearLayout. The layout element must be a
   * LinearLayout or a subclass, or the generic lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llDefault;

  private FragmentSceneautomationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout llDefault) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.llDefault = llDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneautomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneautomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView below attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sceneautomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneautomationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // If recyclerView is absent, id still holds recyclerView at the break and llDefault is not
    // checked.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.llDefault;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      // A root other than RelativeLayout makes this cast throw ClassCastException.
      return new FragmentSceneautomationBinding((RelativeLayout) rootView, recyclerView, llDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
