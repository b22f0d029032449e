/*
 * Binds the activity_xiaoai_details layout, whose root is a NestedScrollView, to four typed
 * fields. inflate builds the tree and hands its root to bind. bind checks the four required
 * children in order, wraps the included top section with BaseTopBinding.bind, and builds the
 * binding only when all four are present. Otherwise it throws, naming the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityXiaoaiDetailsBinding implements ViewBinding {
    /**
     * getRoot returns this view; bind produces it by casting the given root, so the layout root
     * must be a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button btGet;

    @NonNull
    public final BaseTopBinding layoutTop;

    @NonNull
    public final TextView tvXiaoAi;

    /**
     * Typed as LinearLayout, and the view under R.id.tvXiaoDu is assigned to a LinearLayout local
     * in bind. A view of another class under that id therefore fails with ClassCastException at
     * that assignment.
     */
    @NonNull
    public final LinearLayout tvXiaoDu;

    private ActivityXiaoaiDetailsBinding(@NonNull NestedScrollView rootView, @NonNull Button btGet,
            @NonNull BaseTopBinding layoutTop, @NonNull TextView tvXiaoAi,
            @NonNull LinearLayout tvXiaoDu) {
        this.rootView = rootView;
        this.btGet = btGet;
        this.layoutTop = layoutTop;
        this.tvXiaoAi = tvXiaoAi;
        this.tvXiaoDu = tvXiaoDu;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXiaoaiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXiaoaiDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches by hand, so bind always receives the NestedScrollView
        // root, never the parent.
        View root = inflater.inflate(R.layout.activity_xiaoai_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXiaoaiDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is bt_get, layoutTop, tvXiaoAi, tvXiaoDu. When several are absent, only the
        // first in this order is named in the exception.
        missingId: {
            id = R.id.bt_get;
            Button btGet = ViewBindings.findChildViewById(rootView, id);
            if (btGet == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            // The included section is fetched as a plain View and then bound through
            // BaseTopBinding.
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

            id = R.id.tvXiaoAi;
            TextView tvXiaoAi = ViewBindings.findChildViewById(rootView, id);
            if (tvXiaoAi == null) {
                break missingId;
            }

            id = R.id.tvXiaoDu;
            LinearLayout tvXiaoDu = ViewBindings.findChildViewById(rootView, id);
            if (tvXiaoDu == null) {
                break missingId;
            }

            return new ActivityXiaoaiDetailsBinding((NestedScrollView) rootView, btGet,
                    binding_layoutTop, tvXiaoAi, tvXiaoDu);
        }
        // The name comes from the last id assigned before the break, so it always identifies the
        // view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
