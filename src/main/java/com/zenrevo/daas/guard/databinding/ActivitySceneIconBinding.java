/*
 * Binds the activity_scene_icon layout, whose RelativeLayout top view holds a confirm button, a
 * back image, an included default layout, a RecyclerView and a LinearLayout with the id root.
 * inflate builds the tree and passes it to bind. bind looks up each child in a fixed order and
 * throws, naming the first one missing. The included layout is stored as a BaseDefaultBinding
 * produced by its own bind, not as a raw view.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivitySceneIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final BaseDefaultBinding layoutDefault;

  @NonNull
  public final RecyclerView myRecy;

  /**
   * This field is a child LinearLayout found under R.id.root, not the top view returned by getRoot
   * and not the local variable root in inflate.
   */
  @NonNull
  public final LinearLayout root;

  private ActivitySceneIconBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView imgBack, @NonNull BaseDefaultBinding layoutDefault,
      @NonNull RecyclerView myRecy, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgBack = imgBack;
    this.layoutDefault = layoutDefault;
    this.myRecy = myRecy;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated layout's top view, which bind later stores as rootView,
    // unrelated to the root field. Attach is passed as false so this call returns that top view;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_scene_icon, parent, false);
    // Manual attach after inflating; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneIconBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutDefault;
      View layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }
      // The found include is wrapped right after its null check, and only the resulting binding is
      // passed to the constructor.
      BaseDefaultBinding binding_layoutDefault = BaseDefaultBinding.bind(layoutDefault);

      id = R.id.myRecy;
      RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
      if (myRecy == null) {
        break missingId;
      }

      id = R.id.root;
      // The search starts at rootView, so this finds the child whose id is root, not the top view
      // itself.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Reached only when all five ids resolved; the cast requires the layout's top view to be a
      // RelativeLayout.
      return new ActivitySceneIconBinding((RelativeLayout) rootView, btnConfirm, imgBack,
          binding_layoutDefault, myRecy, root);
    }
    // id still holds the lookup that failed, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
