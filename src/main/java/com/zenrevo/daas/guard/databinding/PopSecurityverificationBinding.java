/*
 * Binds the pop_securityverification layout: a RelativeLayout root, also exposed as llPopMain,
 * holding an EditText, an ImageView and three TextViews. The inflate overloads build the tree and
 * pass it to bind. bind looks up et_name, imgPic, tvContent, tv_left and tv_right in that order,
 * stopping at the first missing one with a NullPointerException that names its id. On success one
 * instance holds the root and all five children.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class PopSecurityverificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final RelativeLayout llPopMain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * rootView and llPopMain arrive from bind as the same RelativeLayout.
   */
  private PopSecurityverificationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etName, @NonNull ImageView imgPic, @NonNull RelativeLayout llPopMain,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.etName = etName;
    this.imgPic = imgPic;
    this.llPopMain = llPopMain;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSecurityverificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSecurityverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself. A later addView attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_securityverification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSecurityverificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // llPopMain is the root cast rather than a searched child, so it is never reported missing.
      // The cast runs after et_name and imgPic are found, so a wrong root type only surfaces once
      // those two exist.
      RelativeLayout llPopMain = (RelativeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new PopSecurityverificationBinding((RelativeLayout) rootView, etName, imgPic,
          llPopMain, tvContent, tvLeft, tvRight);
    }
    // Example: if imgPic is missing, etName passes and id holds R.id.imgPic. Neither the root cast
    // nor the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
