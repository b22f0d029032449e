/*
 * Binds the fragment_home layout so callers reach its views through fields rather than repeated id
 * lookups. Either inflate overload builds the view tree from R.layout.fragment_home and passes its
 * root to bind. bind looks up twenty-six ids below that root, one after another, and stops at the
 * first one it cannot find. Only when every lookup succeeds does it call the private constructor,
 * so a binding never exists with a missing view. The root is held privately and returned by
 * getRoot, for use as the fragment's content view or for adding to a container.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * All fields are final, so a binding keeps pointing at the same view objects for its whole life.
 * If the fragment inflates its layout again, it needs a new binding for the new views.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The root is cast to RelativeLayout in bind, so this field's type fixes what the layout's
     * top-level element must be.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FontTextView abbCursor;

    @NonNull
    public final Button btnCardDefault;

    @NonNull
    public final View homeView;

    @NonNull
    public final ImageView imgCardBgDefault;

    @NonNull
    public final ImageView imgDown;

    @NonNull
    public final ImageView ivHomeSunn;

    @NonNull
    public final ImageView ivHomeaAdd;

    @NonNull
    public final ImageView ivHomeanotice;

    @NonNull
    public final LinearLayout layoutAnnouncement;

    @NonNull
    public final RelativeLayout layoutCardDefault;

    @NonNull
    public final LinearLayout layoutCom;

    @NonNull
    public final RelativeLayout layoutCover;

    @NonNull
    public final LinearLayout llHomeCollection;

    @NonNull
    public final RecyclerView rlHomeEquipment;

    @NonNull
    public final RecyclerView rlHomeRoom;

    @NonNull
    public final RecyclerView rlHomeScene;

    @NonNull
    public final RelativeLayout rlHomeWeather;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textAnnouncement;

    @NonNull
    public final TextView textCom;

    @NonNull
    public final TextView textNameDefault;

    @NonNull
    public final TextView textPeriodDefault;

    @NonNull
    public final FontTextView tvEdit;

    @NonNull
    public final FontTextView tvHome;

    @NonNull
    public final TextView tvHomeNumber;

    /**
     * The arguments follow the field order, and each one arrives already checked for null in bind.
     */
    private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView abbCursor,
            @NonNull Button btnCardDefault, @NonNull View homeView, @NonNull ImageView imgCardBgDefault,
            @NonNull ImageView imgDown, @NonNull ImageView ivHomeSunn, @NonNull ImageView ivHomeaAdd,
            @NonNull ImageView ivHomeanotice, @NonNull LinearLayout layoutAnnouncement,
            @NonNull RelativeLayout layoutCardDefault, @NonNull LinearLayout layoutCom,
            @NonNull RelativeLayout layoutCover, @NonNull LinearLayout llHomeCollection,
            @NonNull RecyclerView rlHomeEquipment, @NonNull RecyclerView rlHomeRoom,
            @NonNull RecyclerView rlHomeScene, @NonNull RelativeLayout rlHomeWeather,
            @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView textAnnouncement, @NonNull TextView textCom, @NonNull TextView textNameDefault,
            @NonNull TextView textPeriodDefault, @NonNull FontTextView tvEdit, @NonNull FontTextView tvHome,
            @NonNull TextView tvHomeNumber) {
        this.rootView = rootView;
        this.abbCursor = abbCursor;
        this.btnCardDefault = btnCardDefault;
        this.homeView = homeView;
        this.imgCardBgDefault = imgCardBgDefault;
        this.imgDown = imgDown;
        this.ivHomeSunn = ivHomeSunn;
        this.ivHomeaAdd = ivHomeaAdd;
        this.ivHomeanotice = ivHomeanotice;
        this.layoutAnnouncement = layoutAnnouncement;
        this.layoutCardDefault = layoutCardDefault;
        this.layoutCom = layoutCom;
        this.layoutCover = layoutCover;
        this.llHomeCollection = llHomeCollection;
        this.rlHomeEquipment = rlHomeEquipment;
        this.rlHomeRoom = rlHomeRoom;
        this.rlHomeScene = rlHomeScene;
        this.rlHomeWeather = rlHomeWeather;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textAnnouncement = textAnnouncement;
        this.textCom = textCom;
        this.textNameDefault = textNameDefault;
        this.textPeriodDefault = textPeriodDefault;
        this.tvEdit = tvEdit;
        this.tvHome = tvHome;
        this.tvHomeNumber = tvHomeNumber;
    }

    /**
     * Returns the same RelativeLayout that bind received, so repeated calls give one view
     * instance.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned root is left detached. A root inflated
     * without a parent gets no layout params from one, and the caller adds it wherever it is
     * needed.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // rather than parent, which is the view bind must receive. A non-null parent still
        // supplies the layout params for that root.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Attaching happens here, after inflation, rather than through the inflater's third
        // argument. With true, the inflater would return the parent instead of the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any lookup failure in bind escapes from inflate as the exception thrown there. When
        // attachToParent was true, the root has already been added to parent by that point.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the expected ids, not only a root produced by inflate.
     * The ids are searched below rootView, and rootView must also be a RelativeLayout for the
     * final cast.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below, which names the id of that view.
        int id;
        // The lookups run in field order, so if several views are absent, only the first one
        // reached is named in the error.
        missingId: {
            id = R.id.abb_cursor;
            // findChildViewById is generic, so the assignment fixes the expected type. A view with
            // this id but of another class fails with ClassCastException rather than returning
            // null.
            FontTextView abbCursor = ViewBindings.findChildViewById(rootView, id);
            if (abbCursor == null) {
                break missingId;
            }

            id = R.id.btnCardDefault;
            Button btnCardDefault = ViewBindings.findChildViewById(rootView, id);
            if (btnCardDefault == null) {
                break missingId;
            }

            id = R.id.home_view;
            // Typed as plain View, so any widget class with this id passes this step.
            View homeView = ViewBindings.findChildViewById(rootView, id);
            if (homeView == null) {
                break missingId;
            }

            id = R.id.imgCardBgDefault;
            ImageView imgCardBgDefault = ViewBindings.findChildViewById(rootView, id);
            if (imgCardBgDefault == null) {
                break missingId;
            }

            id = R.id.imgDown;
            ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
            if (imgDown == null) {
                break missingId;
            }

            id = R.id.iv_home_sunn;
            ImageView ivHomeSunn = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeSunn == null) {
                break missingId;
            }

            id = R.id.ivHomeaAdd;
            ImageView ivHomeaAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeaAdd == null) {
                break missingId;
            }

            id = R.id.ivHomeanotice;
            ImageView ivHomeanotice = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeanotice == null) {
                break missingId;
            }

            id = R.id.layoutAnnouncement;
            LinearLayout layoutAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (layoutAnnouncement == null) {
                break missingId;
            }

            id = R.id.layoutCardDefault;
            RelativeLayout layoutCardDefault = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardDefault == null) {
                break missingId;
            }

            id = R.id.layoutCom;
            LinearLayout layoutCom = ViewBindings.findChildViewById(rootView, id);
            if (layoutCom == null) {
                break missingId;
            }

            id = R.id.layoutCover;
            RelativeLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
            if (layoutCover == null) {
                break missingId;
            }

            id = R.id.ll_home_collection;
            LinearLayout llHomeCollection = ViewBindings.findChildViewById(rootView, id);
            if (llHomeCollection == null) {
                break missingId;
            }

            id = R.id.rl_home_equipment;
            RecyclerView rlHomeEquipment = ViewBindings.findChildViewById(rootView, id);
            if (rlHomeEquipment == null) {
                break missingId;
            }

            id = R.id.rlHomeRoom;
            RecyclerView rlHomeRoom = ViewBindings.findChildViewById(rootView, id);
            if (rlHomeRoom == null) {
                break missingId;
            }

            id = R.id.rlHomeScene;
            RecyclerView rlHomeScene = ViewBindings.findChildViewById(rootView, id);
            if (rlHomeScene == null) {
                break missingId;
            }

            id = R.id.rl_home_weather;
            RelativeLayout rlHomeWeather = ViewBindings.findChildViewById(rootView, id);
            if (rlHomeWeather == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.textAnnouncement;
            TextView textAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (textAnnouncement == null) {
                break missingId;
            }

            id = R.id.textCom;
            TextView textCom = ViewBindings.findChildViewById(rootView, id);
            if (textCom == null) {
                break missingId;
            }

            id = R.id.textNameDefault;
            TextView textNameDefault = ViewBindings.findChildViewById(rootView, id);
            if (textNameDefault == null) {
                break missingId;
            }

            id = R.id.textPeriodDefault;
            TextView textPeriodDefault = ViewBindings.findChildViewById(rootView, id);
            if (textPeriodDefault == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            FontTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvHome;
            FontTextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tv_home_number;
            TextView tvHomeNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeNumber == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups found their views. The cast throws
            // ClassCastException if rootView is not a RelativeLayout.
            return new FragmentHomeBinding((RelativeLayout) rootView, abbCursor, btnCardDefault, homeView,
                    imgCardBgDefault, imgDown, ivHomeSunn, ivHomeaAdd, ivHomeanotice, layoutAnnouncement,
                    layoutCardDefault, layoutCom, layoutCover, llHomeCollection, rlHomeEquipment, rlHomeRoom,
                    rlHomeScene, rlHomeWeather, scrollView, swipeRefreshLayout, textAnnouncement, textCom,
                    textNameDefault, textPeriodDefault, tvEdit, tvHome, tvHomeNumber);
        }
        // Here id still holds the value assigned just before the failed lookup. getResourceName
        // turns it into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an unchecked NullPointerException, so callers of inflate or
        // bind declare nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
