/*
 * Binds the item_viewpager layout to six typed views: a RoundedImageView, a CardView and four
 * FontTextViews inside a RelativeLayout root. The inflate overloads create the view tree and pass
 * its root to bind. bind checks each child in order and builds the binding only if all are
 * present; otherwise it throws with the resource name of the first absent id. bind also accepts a
 * root inflated elsewhere, as long as it is a RelativeLayout.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.card_iv and cast to RoundedImageView, so a different class at that id fails
   * with ClassCastException.
   */
  @NonNull
  public final RoundedImageView cardIv;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvOpenDoor;

  @NonNull
  public final FontTextView tvTerm;

  @NonNull
  public final FontTextView tvTip;

  private ItemViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView cardIv, @NonNull CardView myCardView,
      @NonNull FontTextView tvName, @NonNull FontTextView tvOpenDoor,
      @NonNull FontTextView tvTerm, @NonNull FontTextView tvTip) {
    this.rootView = rootView;
    this.cardIv = cardIv;
    this.myCardView = myCardView;
    this.tvName = tvName;
    this.tvOpenDoor = tvOpenDoor;
    this.tvTerm = tvTerm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflated root is returned detached
    // and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declaration order, so with tvTerm and tvTip both absent the message names
    // tvTerm.
    missingId: {
      id = R.id.card_iv;
      RoundedImageView cardIv = ViewBindings.findChildViewById(rootView, id);
      if (cardIv == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.tvName;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOpenDoor;
      FontTextView tvOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDoor == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      FontTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tvTip;
      FontTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast comes last, after all six children have been found.
      return new ItemViewpagerBinding((RelativeLayout) rootView, cardIv, myCardView, tvName,
          tvOpenDoor, tvTerm, tvTip);
    }
    // Builds a message from the full resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
