/*
 * Gives typed access to the views of the activity_create_home layout, whose root is a
 * LinearLayout. It exposes two text inputs, several containers, a list, four text views, a confirm
 * button and a top bar held as its own BaseTopBinding. The inflate methods inflate the layout and
 * hand the root to bind. bind looks up each of the thirteen child ids in a fixed order and stops
 * at the first one that is absent. It returns a binding only when all thirteen are found, so every
 * public field of a constructed instance is non-null.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

public final class ActivityCreateHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etNickname;

    @NonNull
    public final EditText etOwnerName;

    @NonNull
    public final LinearLayout layoutMyHome;

    /**
     * This field holds a nested binding rather than a View, so the top bar's own children are
     * reached through BaseTopBinding.
     */
    @NonNull
    public final BaseTopBinding layoutTop;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout lladdroot;

    @NonNull
    public final RecyclerView myRecy;

    /**
     * The field is a RelativeLayout container, so callers add content to it or query it as a
     * ViewGroup rather than set text on it.
     */
    @NonNull
    public final RelativeLayout rlMap;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView tvAddress;

    /**
     * The constructor is private, so instances come only from bind, after each lookup has returned
     * a non-null view.
     */
    private ActivityCreateHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
                                      @NonNull EditText etNickname, @NonNull EditText etOwnerName,
                                      @NonNull LinearLayout layoutMyHome, @NonNull BaseTopBinding layoutTop,
                                      @NonNull LinearLayout linearLayout, @NonNull LinearLayout lladdroot,
                                      @NonNull RecyclerView myRecy, @NonNull RelativeLayout rlMap,
                                      @NonNull TextView text1, @NonNull TextView text2,
                                      @NonNull TextView text3, @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etNickname = etNickname;
        this.etOwnerName = etOwnerName;
        this.layoutMyHome = layoutMyHome;
        this.layoutTop = layoutTop;
        this.linearLayout = linearLayout;
        this.lladdroot = lladdroot;
        this.myRecy = myRecy;
        this.rlMap = rlMap;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent layout to build parameters from, and the new
        // root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is kept false in this call so the root is always returned to this method.
        // That root is added by hand below when requested, and then bound.
        View root = inflater.inflate(R.layout.activity_create_home, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateHomeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.etNickname;
            // findChildViewById is generic, so the assignment casts its result to EditText. A view
            // with this id but of another class throws ClassCastException instead of reaching the
            // null check.
            EditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.etOwnerName;
            EditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
            if (etOwnerName == null) {
                break missingId;
            }

            id = R.id.layoutMyHome;
            LinearLayout layoutMyHome = ViewBindings.findChildViewById(rootView, id);
            if (layoutMyHome == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            // The nested binding is built as soon as layoutTop is found. If a later lookup such as
            // linearLayout fails, that binding is discarded and the exception is still thrown.
            BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.lladdroot;
            LinearLayout lladdroot = ViewBindings.findChildViewById(rootView, id);
            if (lladdroot == null) {
                break missingId;
            }

            id = R.id.myRecy;
            RecyclerView myRecy = ViewBindings.findChildViewById(rootView, id);
            if (myRecy == null) {
                break missingId;
            }

            id = R.id.rlMap;
            RelativeLayout rlMap = ViewBindings.findChildViewById(rootView, id);
            if (rlMap == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout. All thirteen children must
            // already have been found before this line runs.
            return new ActivityCreateHomeBinding((LinearLayout) rootView, btnConfirm, etNickname,
                    etOwnerName, layoutMyHome, binding_layoutTop, linearLayout, lladdroot, myRecy,
                    rlMap, text1, text2, text3, tvAddress);
        }
        // id still holds the id that failed. For example, if every lookup through rlMap succeeds
        // but text1 is absent, the message ends with text1's resource name and the later ids are
        // never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
