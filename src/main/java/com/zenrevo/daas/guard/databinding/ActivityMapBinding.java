/*
 * Binds activity_map, which combines an included view with id layoutTop, a MapView from the
 * com.baidu.mapapi SDK, two RecyclerViews, an EditText, a RelativeLayout and a TextView. Either
 * inflate overload inflates the layout and calls bind. bind fetches each child by id in field
 * order and passes the included view through BaseTopBinding.bind. It throws NullPointerException
 * with the resource name of the first child it cannot find. The resulting references are final and
 * never reassigned.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.baidu.mapapi.map.MapView;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding created by BaseTopBinding.bind from the view with id layoutTop.
   */
  @NonNull
  public final BaseTopBinding layoutTop;

  /**
   * The layout must declare this MapView class under id main_bdmap, or the typed assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final MapView mainBdmap;

  /**
   * A separate RecyclerView from mainSearchPois; they are found by ids main_pois and
   * main_search_pois.
   */
  @NonNull
  public final RecyclerView mainPois;

  @NonNull
  public final EditText mainSearchAddress;

  @NonNull
  public final RecyclerView mainSearchPois;

  /**
   * Found by id rl_MerchantSearch, and the mixed-case id is matched exactly as written.
   */
  @NonNull
  public final RelativeLayout rlMerchantSearch;

  @NonNull
  public final TextView tvComplete;

  private ActivityMapBinding(@NonNull RelativeLayout rootView, @NonNull BaseTopBinding layoutTop,
      @NonNull MapView mainBdmap, @NonNull RecyclerView mainPois,
      @NonNull EditText mainSearchAddress, @NonNull RecyclerView mainSearchPois,
      @NonNull RelativeLayout rlMerchantSearch, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.mainBdmap = mainBdmap;
    this.mainPois = mainPois;
    this.mainSearchAddress = mainSearchAddress;
    this.mainSearchPois = mainSearchPois;
    this.rlMerchantSearch = rlMerchantSearch;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. Attaching is done only by addView when asked, and then
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Fetched as a plain View because only BaseTopBinding.bind consumes it. That nested binding
      // is built before the next lookup, so it is created even if a later view is missing and bind
      // then throws.
      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

      id = R.id.main_bdmap;
      MapView mainBdmap = ViewBindings.findChildViewById(rootView, id);
      if (mainBdmap == null) {
        break missingId;
      }

      id = R.id.main_pois;
      RecyclerView mainPois = ViewBindings.findChildViewById(rootView, id);
      if (mainPois == null) {
        break missingId;
      }

      id = R.id.main_search_address;
      EditText mainSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (mainSearchAddress == null) {
        break missingId;
      }

      id = R.id.main_search_pois;
      RecyclerView mainSearchPois = ViewBindings.findChildViewById(rootView, id);
      if (mainSearchPois == null) {
        break missingId;
      }

      id = R.id.rl_MerchantSearch;
      RelativeLayout rlMerchantSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlMerchantSearch == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityMapBinding((RelativeLayout) rootView, binding_layoutTop, mainBdmap,
          mainPois, mainSearchAddress, mainSearchPois, rlMerchantSearch, tvComplete);
    }
    // For example, a missing search field gives a message ending in ":id/main_search_address".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
