/*
 * Binds the fragment_custom_home layout, a LinearLayout root, to typed fields: text and image
 * views, a RelativeLayout, a progress bar, a SmartRefreshLayout, a RecyclerView, a button and a
 * nested PopGatewayExceptionBinding. The inflate methods create the tree and pass it to bind. bind
 * checks eleven ids in a fixed order and stops at the first one not found, so each call reports at
 * most one missing id even when several are absent.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the fragment_custom_home layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class FragmentCustomHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHomeposition;

  @NonNull
  public final ImageView ivHomeaAdd;

  @NonNull
  public final ImageView ivHomeanotice;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RelativeLayout elCursor;

  @NonNull
  public final TextView tvAbbcursor;

  /**
   * Not a view but a binding, built by PopGatewayExceptionBinding.bind from the view found under
   * the gateway id.
   */
  @NonNull
  public final PopGatewayExceptionBinding gateway;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final Button btnConfirm;

  private FragmentCustomHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHomeposition, @NonNull ImageView ivHomeaAdd,
      @NonNull ImageView ivHomeanotice, @NonNull ImageView iv1, @NonNull RelativeLayout elCursor,
      @NonNull TextView tvAbbcursor, @NonNull PopGatewayExceptionBinding gateway,
      @NonNull ProgressBar mProgressBar, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RecyclerView homeRecyclerView, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.tvHomeposition = tvHomeposition;
    this.ivHomeaAdd = ivHomeaAdd;
    this.ivHomeanotice = ivHomeanotice;
    this.iv1 = iv1;
    this.elCursor = elCursor;
    this.tvAbbcursor = tvAbbcursor;
    this.gateway = gateway;
    this.mProgressBar = mProgressBar;
    this.mRefreshLayout = mRefreshLayout;
    this.homeRecyclerView = homeRecyclerView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only shapes layout params, and
    // addView below does the attach, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // Each failed check breaks out of this labeled block to the throw below, with id left at the
    // id that failed. For example, a layout missing both iv1 and btnConfirm reports only iv1,
    // since iv1 is checked first.
    missingId: {
      id = R.id.tvHomeposition;
      TextView tvHomeposition = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeposition == null) {
        break missingId;
      }

      id = R.id.ivHomeaAdd;
      ImageView ivHomeaAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeaAdd == null) {
        break missingId;
      }

      id = R.id.ivHomeanotice;
      ImageView ivHomeanotice = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeanotice == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.elCursor;
      RelativeLayout elCursor = ViewBindings.findChildViewById(rootView, id);
      if (elCursor == null) {
        break missingId;
      }

      id = R.id.tvAbbcursor;
      TextView tvAbbcursor = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbcursor == null) {
        break missingId;
      }

      id = R.id.gateway;
      // Looked up as a plain View because its children are bound by a separate binding class on
      // the next line.
      View gateway = ViewBindings.findChildViewById(rootView, id);
      if (gateway == null) {
        break missingId;
      }
      // Runs only after the gateway view was found, so the nested bind never receives null. Its
      // own lookups happen before the remaining ids here are checked.
      PopGatewayExceptionBinding binding_gateway = PopGatewayExceptionBinding.bind(gateway);

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for any other root
      // type.
      return new FragmentCustomHomeBinding((LinearLayout) rootView, tvHomeposition, ivHomeaAdd,
          ivHomeanotice, iv1, elCursor, tvAbbcursor, binding_gateway, mProgressBar, mRefreshLayout,
          homeRecyclerView, btnConfirm);
    }
    // getResourceName converts the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
