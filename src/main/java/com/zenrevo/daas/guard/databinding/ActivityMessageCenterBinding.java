/*
 * Builds typed references to the views of the activity_message_center layout, either by inflating
 * that layout or by binding a view tree that is already inflated. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order. If all of them are found, bind
 * passes them with the root to the private constructor; otherwise it throws, naming the first id
 * it could not find. All fields are final and point into the one tree that getRoot returns.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Instances come only from bind because the constructor is private, so callers obtain one through
 * inflate or bind.
 */
public final class ActivityMessageCenterBinding implements ViewBinding {
    /**
     * Holds the view bind received, cast to LinearLayout; a root of any other type fails in bind
     * with a ClassCastException, not with a missing-id error.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bgLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView iv4;

    @NonNull
    public final ImageView iv5;

    @NonNull
    public final ImageView iv6;

    @NonNull
    public final LinearLayout layoutVideoQuarters;

    @NonNull
    public final LinearLayout layoutVideoRecord;

    @NonNull
    public final LinearLayout llHome;

    @NonNull
    public final LinearLayout llNews;

    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final LinearLayout llProperty;

    @NonNull
    public final LinearLayout llWarning;

    @NonNull
    public final LinearLayout llknx;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView tvFurnishing;

    @NonNull
    public final TextView tvRight;

    private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bgLayout, @NonNull ImageView imgBack, @NonNull ImageView iv1,
            @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
            @NonNull ImageView iv5, @NonNull ImageView iv6,
            @NonNull LinearLayout layoutVideoQuarters, @NonNull LinearLayout layoutVideoRecord,
            @NonNull LinearLayout llHome, @NonNull LinearLayout llNews,
            @NonNull LinearLayout llNotice, @NonNull LinearLayout llProperty,
            @NonNull LinearLayout llWarning, @NonNull LinearLayout llknx, @NonNull TextView textTitle,
            @NonNull TextView tvFurnishing, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.imgBack = imgBack;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.layoutVideoQuarters = layoutVideoQuarters;
        this.layoutVideoRecord = layoutVideoRecord;
        this.llHome = llHome;
        this.llNews = llNews;
        this.llNotice = llNotice;
        this.llProperty = llProperty;
        this.llWarning = llWarning;
        this.llknx = llknx;
        this.textTitle = textTitle;
        this.tvFurnishing = tvFurnishing;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view given to bind, which after inflate is the layout's own top view
        // and never the parent.
        return rootView;
    }

    /**
     * Passes no parent and no attachment, so the inflater builds no container-specific layout
     * parameters, and the caller must place getRoot in a hierarchy itself.
     */
    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the inflater returns the layout's own root,
        // which bind needs; a non-null parent still lets the inflater build layout parameters
        // suited to that container.
        View root = inflater.inflate(R.layout.activity_message_center, parent, false);
        // Attaching is done by hand after inflation; when attachToParent is true, parent must be
        // non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if it throws, the inflated root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Each child is searched for among the descendants of rootView with
     * ViewBindings.findChildViewById, and a null result for any id ends the search at once.
     */
    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // The labeled block lets any failed lookup skip the constructor call with a single break;
        // the return inside it is reached only when all nineteen lookups succeed.
        missingId: {
            // id is assigned before each lookup, so at a break it still holds the view just
            // searched for. Example: if bg_layout and imgBack are found but iv1 is not, id equals
            // R.id.iv1 at the break, the message names iv1, and iv2 through tv_right are never
            // searched.
            id = R.id.bg_layout;
            LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.iv4;
            ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) {
                break missingId;
            }

            id = R.id.iv5;
            ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
            if (iv5 == null) {
                break missingId;
            }

            id = R.id.iv6;
            ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
            if (iv6 == null) {
                break missingId;
            }

            id = R.id.layoutVideoQuarters;
            LinearLayout layoutVideoQuarters = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoQuarters == null) {
                break missingId;
            }

            id = R.id.layoutVideoRecord;
            LinearLayout layoutVideoRecord = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoRecord == null) {
                break missingId;
            }

            id = R.id.llHome;
            LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
            if (llHome == null) {
                break missingId;
            }

            id = R.id.llNews;
            LinearLayout llNews = ViewBindings.findChildViewById(rootView, id);
            if (llNews == null) {
                break missingId;
            }

            id = R.id.llNotice;
            LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
            if (llNotice == null) {
                break missingId;
            }

            id = R.id.llProperty;
            LinearLayout llProperty = ViewBindings.findChildViewById(rootView, id);
            if (llProperty == null) {
                break missingId;
            }

            id = R.id.llWarning;
            LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
            if (llWarning == null) {
                break missingId;
            }

            id = R.id.llknx;
            LinearLayout llknx = ViewBindings.findChildViewById(rootView, id);
            if (llknx == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.tvFurnishing;
            TextView tvFurnishing = ViewBindings.findChildViewById(rootView, id);
            if (tvFurnishing == null) {
                break missingId;
            }

            // The field tvRight comes from the id tv_right; an error message shows the resource id
            // name, not the field name.
            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // The root is cast only after every child has been found, so a missing child is
            // reported before a wrong root type would be.
            return new ActivityMessageCenterBinding((LinearLayout) rootView, bgLayout, imgBack, iv1,
                    iv2, iv3, iv4, iv5, iv6, layoutVideoQuarters, layoutVideoRecord, llHome, llNews,
                    llNotice, llProperty, llWarning, llknx, textTitle, tvFurnishing, tvRight);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException carrying that name, before any binding
        // object exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
