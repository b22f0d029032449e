/*
 * Gives typed access to the fragment_new_home layout, whose only required child is the
 * RecyclerView with id rl_home_equipment. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds that one child, casts the root to RelativeLayout and builds the
 * binding, or throws naming the id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class FragmentNewHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rlHomeEquipment;

  private FragmentNewHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rlHomeEquipment) {
    this.rootView = rootView;
    this.rlHomeEquipment = rlHomeEquipment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      // Runs before bind, so with attachToParent true the root is already in parent even if bind
      // then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The id uses underscores while the field is rlHomeEquipment; search the layout for
      // rl_home_equipment. With one lookup, a failure message can name only this id.
      id = R.id.rl_home_equipment;
      RecyclerView rlHomeEquipment = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeEquipment == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a tree that has the child but a root of another
      // class fails with ClassCastException instead of the missing-view message.
      return new FragmentNewHomeBinding((RelativeLayout) rootView, rlHomeEquipment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
