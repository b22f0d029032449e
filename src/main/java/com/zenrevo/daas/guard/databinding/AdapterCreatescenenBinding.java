/*
 * Binds the adapter_createscenen layout, whose root is a SwipeMenuLayout, to six typed children: a
 * delete button, a content container, three text views and a plain view. inflate builds the tree
 * and hands its root to bind. bind checks all six ids in a fixed order and builds the binding only
 * when each one is present. Otherwise it throws with the name of the first missing id.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class AdapterCreatescenenBinding implements ViewBinding {
    /**
     * getRoot returns this SwipeMenuLayout; bind casts the given root to that class, so a layout
     * with any other root type fails with ClassCastException.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final Button btnDelete;

    /**
     * Found by id like the other children, so it must sit somewhere below the root rather than be
     * the root itself.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvName;

    /**
     * Typed as FontTextView, while tvName and tvState are plain TextView. The view under each id
     * must match its field's class, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final FontTextView tvRemove;

    @NonNull
    public final TextView tvState;

    /**
     * Plain View, so this lookup accepts any view class.
     */
    @NonNull
    public final View view1;

    private AdapterCreatescenenBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDelete,
            @NonNull LinearLayout llContent, @NonNull TextView tvName,
            @NonNull FontTextView tvRemove, @NonNull TextView tvState, @NonNull View view1) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.llContent = llContent;
        this.tvName = tvName;
        this.tvRemove = tvRemove;
        this.tvState = tvState;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCreatescenenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCreatescenenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false makes LayoutInflater return the inflated SwipeMenuLayout
        // rather than the parent, which is the root bind casts. Attaching is done by hand and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_createscenen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCreatescenenBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is btn_delete, ll_content, tvName, tvRemove, tvState, view1. For example,
        // if tvRemove and view1 are both absent, the block breaks at tvRemove and only that id is
        // reported.
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRemove;
            FontTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The root cast runs only after all six children were found, so a missing child is
            // reported before a wrong root type.
            return new AdapterCreatescenenBinding((SwipeMenuLayout) rootView, btnDelete, llContent,
                    tvName, tvRemove, tvState, view1);
        }
        // getResourceName converts the failing id into its package:type/entry form, so the message
        // names the missing view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
