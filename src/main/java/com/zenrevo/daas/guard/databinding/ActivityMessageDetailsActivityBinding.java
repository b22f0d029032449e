/*
 * Binds the activity_message_details_activity layout, whose root is a RelativeLayout, to typed
 * fields, and wraps its included top section in a nested BaseTopBinding. inflate inflates the
 * layout and hands the root to bind. bind looks up six children in a fixed order and throws with
 * the name of the first missing id. If all six are found, it passes them to the private
 * constructor.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMessageDetailsActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final BaseTopBinding layoutTop;

    @NonNull
    public final LinearLayout llDefault;

    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    @NonNull
    public final RecyclerView myRecy;

    @NonNull
    public final TextView tvEdit;

    /**
     * Receives the nested binding for layoutTop instead of the raw included view, so callers reach
     * the top section's views through that object.
     */
    private ActivityMessageDetailsActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnConfirm, @NonNull BaseTopBinding layoutTop,
            @NonNull LinearLayout llDefault, @NonNull SmartRefreshLayout mRefreshLayout,
            @NonNull RecyclerView myRecy, @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.layoutTop = layoutTop;
        this.llDefault = llDefault;
        this.mRefreshLayout = mRefreshLayout;
        this.myRecy = myRecy;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root; parent, when given,
        // only supplies layout parameters until the optional addView below, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_message_details_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageDetailsActivityBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Each lookup sets id first, so a break leaves the unfound id in it; the return is reached
        // only when all six lookups succeed.
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            // The include is fetched as a plain View because it is wrapped in a binding object on
            // the next step.
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            // BaseTopBinding.bind runs before the remaining lookups, so it is called on layoutTop
            // even when a later id such as llDefault turns out to be missing.
            BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

            id = R.id.llDefault;
            LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
            if (llDefault == null) {
                break missingId;
            }

            id = R.id.mRefreshLayout;
            SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mRefreshLayout == null) {
                break missingId;
            }

            id = R.id.myRecy;
            RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
            if (myRecy == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            // The cast to RelativeLayout comes after all child lookups have passed, so a root of
            // another type fails here with a ClassCastException.
            return new ActivityMessageDetailsActivityBinding((RelativeLayout) rootView, btnConfirm,
                    binding_layoutTop, llDefault, mRefreshLayout, myRecy, tvEdit);
        }
        // Reached only via a break; the id is turned into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
