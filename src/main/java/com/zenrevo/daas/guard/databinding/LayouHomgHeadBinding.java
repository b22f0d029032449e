/*
 * Binds the views of the layou_homg_head layout, whose root is a LinearLayout, to typed final
 * fields. Either inflate overload inflates the layout detached, adds it to a parent only when
 * asked, and then hands the root to bind. bind looks up all thirteen child ids in a fixed order
 * and builds the object only when every one is found. Otherwise it throws an exception naming the
 * first id it could not find. The fields never change after construction, so a binding stays tied
 * to the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;
import com.to.aboomy.pager2banner.Banner;

public final class LayouHomgHeadBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; it is private and exposed only through getRoot, typed
   * as a LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView abbCursor;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View homeView;

  @NonNull
  public final ViewPager2 homeVp2;

  @NonNull
  public final ImageView ivHomeSunn;

  @NonNull
  public final ImageView ivHomeaAdd;

  @NonNull
  public final ImageView ivHomeanotice;

  @NonNull
  public final LinearLayout llHomeCollection;

  @NonNull
  public final RecyclerView rlHomeQuarters;

  @NonNull
  public final RecyclerView rlHomeScene;

  @NonNull
  public final RelativeLayout rlHomeWeather;

  @NonNull
  public final FontTextView tvAbb;

  /**
   * Held as an ImageView; bind assigns the tv_home_number lookup to this type, so a view of
   * another kind under that id fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvHomeNumber;

  private LayouHomgHeadBinding(@NonNull LinearLayout rootView, @NonNull FontTextView abbCursor,
      @NonNull Banner banner, @NonNull View homeView, @NonNull ViewPager2 homeVp2,
      @NonNull ImageView ivHomeSunn, @NonNull ImageView ivHomeaAdd,
      @NonNull ImageView ivHomeanotice, @NonNull LinearLayout llHomeCollection,
      @NonNull RecyclerView rlHomeQuarters, @NonNull RecyclerView rlHomeScene,
      @NonNull RelativeLayout rlHomeWeather, @NonNull FontTextView tvAbb,
      @NonNull ImageView tvHomeNumber) {
    this.rootView = rootView;
    this.abbCursor = abbCursor;
    this.banner = banner;
    this.homeView = homeView;
    this.homeVp2 = homeVp2;
    this.ivHomeSunn = ivHomeSunn;
    this.ivHomeaAdd = ivHomeaAdd;
    this.ivHomeanotice = ivHomeanotice;
    this.llHomeCollection = llHomeCollection;
    this.rlHomeQuarters = rlHomeQuarters;
    this.rlHomeScene = rlHomeScene;
    this.rlHomeWeather = rlHomeWeather;
    this.tvAbb = tvAbb;
    this.tvHomeNumber = tvHomeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container; a caller
   * who adds it somewhere must supply them.
   */
  @NonNull
  public static LayouHomgHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayouHomgHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because otherwise LayoutInflater returns the
    // parent instead of the layout's own root, which bind needs. The parent is still used to build
    // layout params.
    View root = inflater.inflate(R.layout.layou_homg_head, parent, false);
    // Attaching happens after inflation but before bind, so the returned binding's root is already
    // inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by id and fails fast: the first lookup that returns null leaves
   * the labelled block with id still holding that id.
   */
  @NonNull
  public static LayouHomgHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share the one error path below it; a normal exit
    // from the block is never possible because the block ends in a return.
    missingId: {
      id = R.id.abb_cursor;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another kind under this id throws ClassCastException before the null
      // check runs.
      FontTextView abbCursor = ViewBindings.findChildViewById(rootView, id);
      if (abbCursor == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.home_view;
      View homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.home_vp2;
      ViewPager2 homeVp2 = ViewBindings.findChildViewById(rootView, id);
      if (homeVp2 == null) {
        break missingId;
      }

      id = R.id.iv_home_sunn;
      ImageView ivHomeSunn = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSunn == null) {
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

      id = R.id.ll_home_collection;
      LinearLayout llHomeCollection = ViewBindings.findChildViewById(rootView, id);
      if (llHomeCollection == null) {
        break missingId;
      }

      id = R.id.rl_home_quarters;
      RecyclerView rlHomeQuarters = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeQuarters == null) {
        break missingId;
      }

      id = R.id.rl_home_scene;
      RecyclerView rlHomeScene = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeScene == null) {
        break missingId;
      }

      id = R.id.rl_home_weather;
      RelativeLayout rlHomeWeather = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeWeather == null) {
        break missingId;
      }

      id = R.id.tv_abb;
      FontTextView tvAbb = ViewBindings.findChildViewById(rootView, id);
      if (tvAbb == null) {
        break missingId;
      }

      id = R.id.tv_home_number;
      ImageView tvHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNumber == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast of rootView assumes the layout
      // root is a LinearLayout and throws ClassCastException otherwise.
      return new LayouHomgHeadBinding((LinearLayout) rootView, abbCursor, banner, homeView,
          homeVp2, ivHomeSunn, ivHomeaAdd, ivHomeanotice, llHomeCollection, rlHomeQuarters,
          rlHomeScene, rlHomeWeather, tvAbb, tvHomeNumber);
    }
    // Turns the failing numeric id into its full resource name for the message. Example: if
    // home_vp2 is absent, the lookups for abb_cursor, banner and home_view succeed, id holds
    // R.id.home_vp2, and the nine later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
