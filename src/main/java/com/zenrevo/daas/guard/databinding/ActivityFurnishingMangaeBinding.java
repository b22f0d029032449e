/*
 * Binds the activity_furnishing_mangae layout, exposing four FontTextView children, a divider view
 * and the included title bar as typed final fields. inflate builds the tree and hands it to bind,
 * which finds each of the six children by id in order and calls the private constructor only when
 * none is missing. Otherwise bind throws, naming the first id it could not find.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

/**
 * All fields are set once in the constructor; a binding belongs to exactly one inflated tree.
 */
public final class ActivityFurnishingMangaeBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's outermost element must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as FontTextView from the common view package, despite a name that suggests a layout;
     * the lookup checks only the id, and the type is fixed by the field.
     */
    @NonNull
    public final FontTextView layoutAuthManage;

    /**
     * A nested binding for the included view found under R.id.layoutTitle, not the raw view
     * itself.
     */
    @NonNull
    public final BaseTopBinding layoutTitle;

    @NonNull
    public final FontTextView tvDeviceManage;

    @NonNull
    public final FontTextView tvDevicesUpdate;

    @NonNull
    public final FontTextView tvThirdParty;

    /**
     * Kept as a plain View because no subtype methods are needed on it.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, reached only from bind after every argument has been found non-null.
     */
    private ActivityFurnishingMangaeBinding(@NonNull LinearLayout rootView,
        @NonNull FontTextView layoutAuthManage, @NonNull BaseTopBinding layoutTitle,
        @NonNull FontTextView tvDeviceManage, @NonNull FontTextView tvDevicesUpdate,
        @NonNull FontTextView tvThirdParty, @NonNull View viewLine) {
        this.rootView = rootView;
        this.layoutAuthManage = layoutAuthManage;
        this.layoutTitle = layoutTitle;
        this.tvDeviceManage = tvDeviceManage;
        this.tvDevicesUpdate = tvDevicesUpdate;
        this.tvThirdParty = tvThirdParty;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFurnishingMangaeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFurnishingMangaeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the call returns the layout root; when attachToParent is
        // set, the root is added to parent afterwards instead.
        View root = inflater.inflate(R.layout.activity_furnishing_mangae, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFurnishingMangaeBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out of this block to the error path; success returns from
        // inside.
        missingId: {
            id = R.id.layoutAuthManage;
            FontTextView layoutAuthManage = ViewBindings.findChildViewById(rootView, id);
            if (layoutAuthManage == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            // Looked up as a plain View and wrapped by BaseTopBinding.bind only after the null
            // check.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            BaseTopBinding binding_layoutTitle = BaseTopBinding.bind(layoutTitle);

            id = R.id.tvDeviceManage;
            FontTextView tvDeviceManage = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceManage == null) {
                break missingId;
            }

            id = R.id.tvDevicesUpdate;
            FontTextView tvDevicesUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicesUpdate == null) {
                break missingId;
            }

            id = R.id.tvThirdParty;
            FontTextView tvThirdParty = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdParty == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast fails if the given root is not a LinearLayout, even when all six children
            // were found.
            return new ActivityFurnishingMangaeBinding((LinearLayout) rootView, layoutAuthManage,
                    binding_layoutTitle, tvDeviceManage, tvDevicesUpdate, tvThirdParty, viewLine);
        }
        // id still holds the failed lookup's value here, so if tvDevicesUpdate is absent the
        // message names it and tvThirdParty and viewLine are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
