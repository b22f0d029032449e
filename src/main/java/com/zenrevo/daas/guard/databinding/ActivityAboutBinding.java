/*
 * Binds the about screen's layout to typed view fields. Either inflate overload builds the view
 * tree and passes it to bind, which looks up each required child by id and builds the binding only
 * when all are found. On the first missing view it throws a NullPointerException naming that
 * view's resource.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Holds the views of the activity_about layout. Every field is required,
 * so an instance exists only when all of them were found.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given view to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final RelativeLayout layoutServiceAgreement;

  @NonNull
  public final RelativeLayout layoutPrivateAgreement;

  @NonNull
  public final RelativeLayout recordNum;

  /**
   * Field names are derived from the layout ids, so they follow the ids' spelling exactly.
   */
  @NonNull
  public final LinearLayout llLournal;

  @NonNull
  public final LinearLayout llNeedback;

  @NonNull
  public final RelativeLayout projectConfiguration;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion,
      @NonNull RelativeLayout layoutServiceAgreement,
      @NonNull RelativeLayout layoutPrivateAgreement, @NonNull RelativeLayout recordNum,
      @NonNull LinearLayout llLournal, @NonNull LinearLayout llNeedback,
      @NonNull RelativeLayout projectConfiguration) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.layoutServiceAgreement = layoutServiceAgreement;
    this.layoutPrivateAgreement = layoutPrivateAgreement;
    this.recordNum = recordNum;
    this.llLournal = llLournal;
    this.llNeedback = llNeedback;
    this.projectConfiguration = projectConfiguration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the binding itself decides whether to add the root to the
    // parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, the id being looked up is reported.
    int id;
    // Any break skips the constructor call and lands after the block, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.layoutServiceAgreement;
      RelativeLayout layoutServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceAgreement == null) {
        break missingId;
      }

      id = R.id.layoutPrivateAgreement;
      RelativeLayout layoutPrivateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivateAgreement == null) {
        break missingId;
      }

      // The XML id record_num becomes the camel-case field recordNum.
      id = R.id.record_num;
      RelativeLayout recordNum = ViewBindings.findChildViewById(rootView, id);
      if (recordNum == null) {
        break missingId;
      }

      id = R.id.llLournal;
      LinearLayout llLournal = ViewBindings.findChildViewById(rootView, id);
      if (llLournal == null) {
        break missingId;
      }

      id = R.id.llNeedback;
      LinearLayout llNeedback = ViewBindings.findChildViewById(rootView, id);
      if (llNeedback == null) {
        break missingId;
      }

      id = R.id.project_configuration;
      RelativeLayout projectConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (projectConfiguration == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityAboutBinding((LinearLayout) rootView, tvVersion, layoutServiceAgreement,
          layoutPrivateAgreement, recordNum, llLournal, llNeedback, projectConfiguration);
    }
    // getResourceName turns the number into a readable name of the form package:id/record_num for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
