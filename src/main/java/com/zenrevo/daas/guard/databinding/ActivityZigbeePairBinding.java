/*
 * Binds the activity_zigbee_pair layout: a confirm button, a RecyclerView, an included top section
 * wrapped in BaseTopBinding, and the root LinearLayout. The root is exposed twice, once through
 * getRoot and once as llRoot. inflate builds the tree and bind performs the required lookups,
 * throwing with the id name of the first missing view.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityZigbeePairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    /**
     * The same object that getRoot returns, not a separate child, so changes made through either
     * reference affect the one root view.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView myRecy;

    /**
     * Nested binding for the included section found under R.id.rl_title_top, not a View.
     */
    @NonNull
    public final BaseTopBinding rlTitleTop;

    private ActivityZigbeePairBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull LinearLayout llRoot, @NonNull RecyclerView myRecy,
            @NonNull BaseTopBinding rlTitleTop) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.llRoot = llRoot;
        this.myRecy = myRecy;
        this.rlTitleTop = rlTitleTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZigbeePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZigbeePairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so bind gets the inflated LinearLayout root, then
        // attaches it to the parent by hand when asked.
        View root = inflater.inflate(R.layout.activity_zigbee_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZigbeePairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only three ids are looked up here; llRoot needs no lookup.
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The root layout itself is the llRoot view
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.myRecy;
            RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
            if (myRecy == null) {
                break missingId;
            }

            // The included layout is found as a plain View and turned into a BaseTopBinding just
            // after its null check.
            id = R.id.rl_title_top;
            View rlTitleTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleTop == null) {
                break missingId;
            }
            BaseTopBinding binding_rlTitleTop = BaseTopBinding.bind(rlTitleTop);

            // llRoot is passed as both rootView and llRoot, so getRoot() and llRoot are the same
            // reference. The cast that produced llRoot ran after the btnConfirm lookup, so a root
            // of the wrong type throws ClassCastException only once btnConfirm has been found.
            return new ActivityZigbeePairBinding(llRoot, btnConfirm, llRoot,
                    myRecy, binding_rlTitleTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
