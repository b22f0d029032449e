/*
 * Binds the activity_third_details layout, rooted at a NestedScrollView, to a BaseTopBinding for
 * the layoutTop include plus the tvXiaoAi and tvXiaoDu views. The inflate overloads funnel into
 * bind. bind checks the three ids in order and either builds the binding or throws a
 * NullPointerException naming the first id that is missing.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityThirdDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final TextView tvXiaoAi;

  /**
   * tvXiaoDu is typed LinearLayout, not TextView, and bind looks it up with that same type.
   */
  @NonNull
  public final LinearLayout tvXiaoDu;

  private ActivityThirdDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseTopBinding layoutTop, @NonNull TextView tvXiaoAi,
      @NonNull LinearLayout tvXiaoDu) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.tvXiaoAi = tvXiaoAi;
    this.tvXiaoDu = tvXiaoDu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_third_details, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The include is wrapped right after it is found; the field keeps this binding, not the raw
      // view.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.tvXiaoAi;
      TextView tvXiaoAi = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoAi == null) {
        break missingId;
      }

      // If both tvXiaoAi and tvXiaoDu are missing, the earlier break leaves id at tvXiaoAi, so
      // only that name is reported.
      id = R.id.tvXiaoDu;
      LinearLayout tvXiaoDu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoDu == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root type fails with
      // ClassCastException.
      return new ActivityThirdDetailsBinding((NestedScrollView) rootView, binding_layoutTop,
          tvXiaoAi, tvXiaoDu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
