/*
 * Wraps the view tree of the activity_face_pay layout in one object whose final fields point
 * straight at its child views, so callers don't repeat findViewById. Both inflate overloads build
 * the tree from the layout resource and end in bind, which also accepts a tree that already
 * exists. bind looks up all fifteen children by id and passes them to the private constructor. A
 * binding is created only when every lookup succeeds; otherwise bind throws. The included top bar
 * is exposed as a nested BaseTopBinding rather than as a raw view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.guard.R;

/**
 * Every field is final and set once in the constructor, so a new inflation of the layout needs a
 * fresh binding object.
 */
public final class ActivityFacePayBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot; bind casts it to RelativeLayout, so the
     * layout's outermost element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBuy;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final RelativeLayout layoutAccount;

    @NonNull
    public final LinearLayout layoutAlipay;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final LinearLayout layoutNoData;

    @NonNull
    public final RelativeLayout layoutPayType;

    @NonNull
    public final RelativeLayout layoutService;

    /**
     * Not a view but the binding of the included top bar, built from the view with id layoutTop;
     * its children are reached through that binding's own fields.
     */
    @NonNull
    public final BaseTopBinding layoutTop;

    @NonNull
    public final LinearLayout layoutWeChat;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textFaceService;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textPayMethod;

    @NonNull
    public final TextView textPhone;

    /**
     * Private so instances come only from bind, which has already checked that every argument was
     * found; the constructor does no checks of its own.
     */
    private ActivityFacePayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuy,
        @NonNull ImageView img1, @NonNull RelativeLayout layoutAccount,
        @NonNull LinearLayout layoutAlipay, @NonNull RelativeLayout layoutContent,
        @NonNull LinearLayout layoutNoData, @NonNull RelativeLayout layoutPayType,
        @NonNull RelativeLayout layoutService, @NonNull BaseTopBinding layoutTop,
        @NonNull LinearLayout layoutWeChat, @NonNull RecyclerView recyclerView,
        @NonNull TextView textFaceService, @NonNull TextView textName,
        @NonNull TextView textPayMethod, @NonNull TextView textPhone) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.img1 = img1;
        this.layoutAccount = layoutAccount;
        this.layoutAlipay = layoutAlipay;
        this.layoutContent = layoutContent;
        this.layoutNoData = layoutNoData;
        this.layoutPayType = layoutPayType;
        this.layoutService = layoutService;
        this.layoutTop = layoutTop;
        this.layoutWeChat = layoutWeChat;
        this.recyclerView = recyclerView;
        this.textFaceService = textFaceService;
        this.textName = textName;
        this.textPayMethod = textPayMethod;
        this.textPhone = textPhone;
    }

    /**
     * Returns RelativeLayout rather than plain View, so callers can use RelativeLayout methods or
     * pass it to setContentView without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached, and, as LayoutInflater does with a
     * null root, the root element's layout_ attributes have no parent to resolve against.
     */
    @NonNull
    public static ActivityFacePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFacePayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters made for it, and attaching
        // is always false so the call returns the layout's own root instead of the parent;
        // attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_face_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFacePayBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; when a lookup fails it still holds that id, which is how
        // the code after the block knows which view was missing.
        int id;
        // Labelled block used as a jump: each failed lookup breaks out to the error path, while
        // full success returns from inside, so leaving the block always means some view was
        // absent.
        missingId: {
            id = R.id.btnBuy;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null when no view with that id exists.
            Button btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.layoutAccount;
            RelativeLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccount == null) {
                break missingId;
            }

            id = R.id.layoutAlipay;
            LinearLayout layoutAlipay = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlipay == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layoutNoData;
            LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.layoutPayType;
            RelativeLayout layoutPayType = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayType == null) {
                break missingId;
            }

            id = R.id.layoutService;
            RelativeLayout layoutService = ViewBindings.findChildViewById(rootView, id);
            if (layoutService == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            // Looked up as a plain View because only the include's root is needed here;
            // BaseTopBinding.bind then wraps it after the null check.
            View layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            BaseTopBinding binding_layoutTop = BaseTopBinding.bind(layoutTop);

            id = R.id.layoutWeChat;
            LinearLayout layoutWeChat = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeChat == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textFaceService;
            TextView textFaceService = ViewBindings.findChildViewById(rootView, id);
            if (textFaceService == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textPayMethod;
            TextView textPayMethod = ViewBindings.findChildViewById(rootView, id);
            if (textPayMethod == null) {
                break missingId;
            }

            id = R.id.textPhone;
            TextView textPhone = ViewBindings.findChildViewById(rootView, id);
            if (textPhone == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // RelativeLayout, even when every child was found.
            return new ActivityFacePayBinding((RelativeLayout) rootView, btnBuy, img1,
                    layoutAccount, layoutAlipay, layoutContent, layoutNoData, layoutPayType,
                    layoutService, binding_layoutTop, layoutWeChat, recyclerView, textFaceService,
                    textName, textPayMethod, textPhone);
        }
        // Turns the failed id into its resource name for the message. Lookups run in field order,
        // so only the first missing view is reported: if both textName and textPhone are absent,
        // the message names textName and textPhone is never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
