/*
 * Binds activity_main, whose root is a RelativeLayout, to twenty-two public final child
 * references, among them a NoScrollViewPager, several LinearLayouts and RelativeLayouts,
 * ImageViews, TextViews and a Button. inflate parses the layout and passes its root to bind. bind
 * looks up every child in a fixed sequence and constructs the binding only if all are found. The
 * first absent id stops the sequence and is reported by resource name in a NullPointerException,
 * so later views are not checked. The only state is these references, fixed once in the
 * constructor.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.NoScrollViewPager;
import com.zenrevo.daas.guard.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The object that bind received, cast to RelativeLayout. llRoot, also a RelativeLayout, is
   * looked up separately by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * home1 and home4 are ImageViews, while home2, home3, home5 and home6 are TextViews. The generic
   * lookup result is cast on assignment, so a type in the layout that does not match fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final ImageView home1;

  @NonNull
  public final TextView home2;

  @NonNull
  public final TextView home3;

  @NonNull
  public final ImageView home4;

  @NonNull
  public final TextView home5;

  @NonNull
  public final TextView home6;

  /**
   * imgDevice, imgHome, imgMine and imgVisitor are typed TextView; imgRedDot is the only ImageView
   * among the img fields.
   */
  @NonNull
  public final TextView imgDevice;

  @NonNull
  public final TextView imgHome;

  @NonNull
  public final TextView imgMine;

  @NonNull
  public final ImageView imgRedDot;

  @NonNull
  public final TextView imgVisitor;

  @NonNull
  public final RelativeLayout layout1;

  /**
   * layoutDevice, layoutHome and layoutVisitor are LinearLayouts, but layoutMine is a
   * RelativeLayout. Code that treats the four alike must use a common supertype such as ViewGroup.
   */
  @NonNull
  public final LinearLayout layoutDevice;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final RelativeLayout layoutMine;

  @NonNull
  public final LinearLayout layoutVisitor;

  /**
   * Found by the resource id ll_bottom.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RelativeLayout rlHome1;

  @NonNull
  public final RelativeLayout rlHome2;

  /**
   * Typed as NoScrollViewPager, so the layout must declare that class, or a subclass, for the view
   * with id viewPager.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Parameters follow the field order, and bind passes its locals in the same order. Adding a view
   * means updating the field, the parameter, the assignment and the call in bind together.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView home1, @NonNull TextView home2, @NonNull TextView home3,
      @NonNull ImageView home4, @NonNull TextView home5, @NonNull TextView home6,
      @NonNull TextView imgDevice, @NonNull TextView imgHome, @NonNull TextView imgMine,
      @NonNull ImageView imgRedDot, @NonNull TextView imgVisitor, @NonNull RelativeLayout layout1,
      @NonNull LinearLayout layoutDevice, @NonNull LinearLayout layoutHome,
      @NonNull RelativeLayout layoutMine, @NonNull LinearLayout layoutVisitor,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout llRoot,
      @NonNull RelativeLayout rlHome1, @NonNull RelativeLayout rlHome2,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.home1 = home1;
    this.home2 = home2;
    this.home3 = home3;
    this.home4 = home4;
    this.home5 = home5;
    this.home6 = home6;
    this.imgDevice = imgDevice;
    this.imgHome = imgHome;
    this.imgMine = imgMine;
    this.imgRedDot = imgRedDot;
    this.imgVisitor = imgVisitor;
    this.layout1 = layout1;
    this.layoutDevice = layoutDevice;
    this.layoutHome = layoutHome;
    this.layoutMine = layoutMine;
    this.layoutVisitor = layoutVisitor;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.rlHome1 = rlHome1;
    this.rlHome2 = rlHome2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true adds the root through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup sequence follows the field order. If, say, home3 and viewPager are both
      // missing, the exception names only home3.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.home1;
      ImageView home1 = ViewBindings.findChildViewById(rootView, id);
      if (home1 == null) {
        break missingId;
      }

      id = R.id.home2;
      TextView home2 = ViewBindings.findChildViewById(rootView, id);
      if (home2 == null) {
        break missingId;
      }

      id = R.id.home3;
      TextView home3 = ViewBindings.findChildViewById(rootView, id);
      if (home3 == null) {
        break missingId;
      }

      id = R.id.home4;
      ImageView home4 = ViewBindings.findChildViewById(rootView, id);
      if (home4 == null) {
        break missingId;
      }

      id = R.id.home5;
      TextView home5 = ViewBindings.findChildViewById(rootView, id);
      if (home5 == null) {
        break missingId;
      }

      id = R.id.home6;
      TextView home6 = ViewBindings.findChildViewById(rootView, id);
      if (home6 == null) {
        break missingId;
      }

      id = R.id.imgDevice;
      TextView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.imgHome;
      TextView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgMine;
      TextView imgMine = ViewBindings.findChildViewById(rootView, id);
      if (imgMine == null) {
        break missingId;
      }

      id = R.id.imgRedDot;
      ImageView imgRedDot = ViewBindings.findChildViewById(rootView, id);
      if (imgRedDot == null) {
        break missingId;
      }

      id = R.id.imgVisitor;
      TextView imgVisitor = ViewBindings.findChildViewById(rootView, id);
      if (imgVisitor == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutDevice;
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layoutHome;
      LinearLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layoutMine;
      RelativeLayout layoutMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMine == null) {
        break missingId;
      }

      id = R.id.layoutVisitor;
      LinearLayout layoutVisitor = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitor == null) {
        break missingId;
      }

      // The id has an underscore, while the field is llBottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llRoot;
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rlHome1;
      RelativeLayout rlHome1 = ViewBindings.findChildViewById(rootView, id);
      if (rlHome1 == null) {
        break missingId;
      }

      id = R.id.rlHome2;
      RelativeLayout rlHome2 = ViewBindings.findChildViewById(rootView, id);
      if (rlHome2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return non-null.
      return new ActivityMainBinding((RelativeLayout) rootView, btnConfirm, home1, home2, home3,
          home4, home5, home6, imgDevice, imgHome, imgMine, imgRedDot, imgVisitor, layout1,
          layoutDevice, layoutHome, layoutMine, layoutVisitor, llBottom, llRoot, rlHome1, rlHome2,
          viewPager);
    }
    // getResourceName turns the int id back into its package-qualified name; for example, a
    // missing viewPager gives a message ending in ":id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
