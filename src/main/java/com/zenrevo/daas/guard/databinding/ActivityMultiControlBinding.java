/*
 * Gives typed access to the views of the activity_multi_control layout so callers do not look up
 * ids themselves. Either inflate method builds the tree from that layout and passes its root to
 * bind. bind looks up each required child by id in a fixed order, wraps the included title bar in
 * its own BaseTopBinding, and calls the private constructor only once every lookup has succeeded.
 * Callers that already hold an inflated tree can call bind directly. Every field is final, so a
 * binding never changes after it is built.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.common.view.fancycoverflow.FancyCoverFlow;
import com.zenrevo.daas.guard.R;

public final class ActivityMultiControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView autoRecyclerView;

  @NonNull
  public final FancyCoverFlow fancyCoverFlow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAddControl;

  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final LinearLayout llMultiControl;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlDeviceSelf;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. bind finds the
   * included title view and passes it to BaseTopBinding.bind, so the title's children are reached
   * through this object.
   */
  @NonNull
  public final BaseTopBinding rlTitleTop;

  @NonNull
  public final Switch switchCheck;

  @NonNull
  public final FontTextView tvAutoTip;

  @NonNull
  public final FontTextView tvControlPosition;

  @NonNull
  public final FontTextView tvControlSum;

  @NonNull
  public final FontTextView tvDeviceName;

  @NonNull
  public final FontTextView tvDpName;

  @NonNull
  public final FontTextView tvItemDpName;

  @NonNull
  public final FontTextView tvLocation;

  @NonNull
  public final FontTextView tvMultiControlName;

  /**
   * Only bind calls this, and only after each lookup has returned non-null, so every public field
   * is set.
   */
  private ActivityMultiControlBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView autoRecyclerView, @NonNull FancyCoverFlow fancyCoverFlow,
      @NonNull ImageView image, @NonNull View line, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llAddControl, @NonNull LinearLayout llAuto,
      @NonNull LinearLayout llMultiControl, @NonNull LinearLayout llPage,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlDeviceSelf, @NonNull BaseTopBinding rlTitleTop,
      @NonNull Switch switchCheck, @NonNull FontTextView tvAutoTip,
      @NonNull FontTextView tvControlPosition, @NonNull FontTextView tvControlSum,
      @NonNull FontTextView tvDeviceName, @NonNull FontTextView tvDpName,
      @NonNull FontTextView tvItemDpName, @NonNull FontTextView tvLocation,
      @NonNull FontTextView tvMultiControlName) {
    this.rootView = rootView;
    this.autoRecyclerView = autoRecyclerView;
    this.fancyCoverFlow = fancyCoverFlow;
    this.image = image;
    this.line = line;
    this.linearLayout = linearLayout;
    this.llAddControl = llAddControl;
    this.llAuto = llAuto;
    this.llMultiControl = llMultiControl;
    this.llPage = llPage;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.rlDeviceSelf = rlDeviceSelf;
    this.rlTitleTop = rlTitleTop;
    this.switchCheck = switchCheck;
    this.tvAutoTip = tvAutoTip;
    this.tvControlPosition = tvControlPosition;
    this.tvControlSum = tvControlSum;
    this.tvDeviceName = tvDeviceName;
    this.tvDpName = tvDpName;
    this.tvItemDpName = tvItemDpName;
    this.tvLocation = tvLocation;
    this.tvMultiControlName = tvMultiControlName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. The addView below does the attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as one a caller supplies, so a layout
    // that lacks an id fails here as well.
    return bind(root);
  }

  @NonNull
  public static ActivityMultiControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching. On a null result, the break skips the constructor
    // and falls through to the throw, with id still naming the lookup that failed.
    missingId: {
      id = R.id.autoRecyclerView;
      // findChildViewById searches below rootView and is typed by the assignment. A view with this
      // id but of another class therefore fails with ClassCastException rather than returning
      // null.
      RecyclerView autoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autoRecyclerView == null) {
        break missingId;
      }

      id = R.id.fancyCoverFlow;
      FancyCoverFlow fancyCoverFlow = ViewBindings.findChildViewById(rootView, id);
      if (fancyCoverFlow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llAddControl;
      LinearLayout llAddControl = ViewBindings.findChildViewById(rootView, id);
      if (llAddControl == null) {
        break missingId;
      }

      id = R.id.llAuto;
      LinearLayout llAuto = ViewBindings.findChildViewById(rootView, id);
      if (llAuto == null) {
        break missingId;
      }

      id = R.id.llMultiControl;
      LinearLayout llMultiControl = ViewBindings.findChildViewById(rootView, id);
      if (llMultiControl == null) {
        break missingId;
      }

      id = R.id.llPage;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlDeviceSelf;
      RelativeLayout rlDeviceSelf = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceSelf == null) {
        break missingId;
      }

      id = R.id.rl_title_top;
      View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleTop == null) {
        break missingId;
      }
      // This runs only after the null check above, so BaseTopBinding.bind is given a found view.
      // Its own work on the title happens here, before switch_check is searched.
      BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

      id = R.id.switch_check;
      Switch switchCheck = ViewBindings.findChildViewById(rootView, id);
      if (switchCheck == null) {
        break missingId;
      }

      id = R.id.tvAutoTip;
      FontTextView tvAutoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTip == null) {
        break missingId;
      }

      id = R.id.tvControlPosition;
      FontTextView tvControlPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvControlPosition == null) {
        break missingId;
      }

      id = R.id.tvControlSum;
      FontTextView tvControlSum = ViewBindings.findChildViewById(rootView, id);
      if (tvControlSum == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      FontTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDpName;
      FontTextView tvDpName = ViewBindings.findChildViewById(rootView, id);
      if (tvDpName == null) {
        break missingId;
      }

      id = R.id.tvItemDpName;
      FontTextView tvItemDpName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDpName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      FontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMultiControlName;
      FontTextView tvMultiControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiControlName == null) {
        break missingId;
      }

      return new ActivityMultiControlBinding((LinearLayout) rootView, autoRecyclerView, fancyCoverFlow,
          image, line, linearLayout, llAddControl, llAuto, llMultiControl, llPage, recyclerView,
          relativeLayout, rlDeviceSelf, binding_rlTitleTop, switchCheck, tvAutoTip,
          tvControlPosition, tvControlSum, tvDeviceName, tvDpName, tvItemDpName, tvLocation,
          tvMultiControlName);
    }
    // Example: if the tree lacks tvDeviceName, the lookups from autoRecyclerView through
    // tvControlSum succeed. id is then set to R.id.tvDeviceName and the break lands here, so the
    // message ends with that id's full resource name. Ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
