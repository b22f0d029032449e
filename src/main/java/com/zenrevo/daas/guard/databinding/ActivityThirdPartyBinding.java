/*
 * Binds the activity_third_party layout, rooted at a LinearLayout, to a BaseTopBinding for its
 * layoutTop include and eight TextViews. Both inflate overloads inflate the layout unattached,
 * optionally add it to parent, and pass the root to bind. bind resolves the ids in a fixed order,
 * wrapping the include as soon as it is found. It builds the binding only when all nine lookups
 * succeed; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityThirdPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutTop is a nested binding for the included top bar, not a View, so its own views are
   * reached through its fields.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  @NonNull
  public final TextView tvDingDong;

  @NonNull
  public final TextView tvDingDong2;

  @NonNull
  public final TextView tvTmall;

  @NonNull
  public final TextView tvTmall2;

  @NonNull
  public final TextView tvXiaoAi;

  @NonNull
  public final TextView tvXiaoAi2;

  @NonNull
  public final TextView tvXiaoDu;

  @NonNull
  public final TextView tvXiaoMi;

  private ActivityThirdPartyBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopBinding layoutTop, @NonNull TextView tvDingDong,
      @NonNull TextView tvDingDong2, @NonNull TextView tvTmall, @NonNull TextView tvTmall2,
      @NonNull TextView tvXiaoAi, @NonNull TextView tvXiaoAi2, @NonNull TextView tvXiaoDu,
      @NonNull TextView tvXiaoMi) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.tvDingDong = tvDingDong;
    this.tvDingDong2 = tvDingDong2;
    this.tvTmall = tvTmall;
    this.tvTmall2 = tvTmall2;
    this.tvXiaoAi = tvXiaoAi;
    this.tvXiaoAi2 = tvXiaoAi2;
    this.tvXiaoDu = tvXiaoDu;
    this.tvXiaoMi = tvXiaoMi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives parent-suited layout params while
    // returning the layout's own root.
    View root = inflater.inflate(R.layout.activity_third_party, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order: layoutTop first, then the eight TextViews. For example, with
    // tvTmall2 and tvXiaoMi both absent, the break leaves id at tvTmall2, and only that name
    // appears in the message.
    missingId: {
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The include's view is handed to BaseTopBinding.bind before any TextView is looked up.
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.tvDingDong;
      TextView tvDingDong = ViewBindings.findChildViewById(rootView, id);
      if (tvDingDong == null) {
        break missingId;
      }

      id = R.id.tvDingDong2;
      TextView tvDingDong2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDingDong2 == null) {
        break missingId;
      }

      id = R.id.tvTmall;
      TextView tvTmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTmall == null) {
        break missingId;
      }

      id = R.id.tvTmall2;
      TextView tvTmall2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTmall2 == null) {
        break missingId;
      }

      id = R.id.tvXiaoAi;
      TextView tvXiaoAi = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoAi == null) {
        break missingId;
      }

      id = R.id.tvXiaoAi2;
      TextView tvXiaoAi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoAi2 == null) {
        break missingId;
      }

      id = R.id.tvXiaoDu;
      TextView tvXiaoDu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoDu == null) {
        break missingId;
      }

      id = R.id.tvXiaoMi;
      TextView tvXiaoMi = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoMi == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityThirdPartyBinding((LinearLayout) rootView, binding_layoutTop, tvDingDong,
          tvDingDong2, tvTmall, tvTmall2, tvXiaoAi, tvXiaoAi2, tvXiaoDu, tvXiaoMi);
    }
    // getResourceName converts the failing int id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
