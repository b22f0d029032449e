/*
 * Wraps the activity_choose_route_mode layout. It inflates a root view, or takes one given to it,
 * then looks up five required child views by id and exposes them as final fields next to the
 * LinearLayout root. Both inflate overloads end in bind, which is the only caller of the private
 * constructor, so every instance holds all its views non-null. The layoutTop child is wrapped in a
 * nested BaseTopBinding instead of being kept as a raw view.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityChooseRouteModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final RelativeLayout layoutAPMode;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final RelativeLayout layoutWiredMode;

  private ActivityChooseRouteModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull RelativeLayout layoutAPMode,
      @NonNull BaseTopBinding layoutTop, @NonNull RelativeLayout layoutWiredMode) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.layoutAPMode = layoutAPMode;
    this.layoutTop = layoutTop;
    this.layoutWiredMode = layoutWiredMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseRouteModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseRouteModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while attaching is
    // left to the next step. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_choose_route_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseRouteModeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in declared order, and the first null breaks out with id still set. If img1
    // exists but img2 does not, the exception names img2 even when layoutWiredMode is missing too.
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.layoutAPMode;
      RelativeLayout layoutAPMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAPMode == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before layoutWiredMode is
      // checked.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.layoutWiredMode;
      RelativeLayout layoutWiredMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutWiredMode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups pass, so a root of another
      // class throws ClassCastException, not the missing-view NullPointerException.
      return new ActivityChooseRouteModeBinding((LinearLayout) rootView, img1, img2, layoutAPMode,
          binding_layoutTop, layoutWiredMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
