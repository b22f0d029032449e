/*
 * Binds the fragment_manager_scene layout, whose root is a LinearLayout, and exposes six required
 * views. These include a TabLayout, a ViewPager and a SmartRefreshLayout from the third-party
 * refresh library. inflate builds the tree from R.layout.fragment_manager_scene and passes its
 * root to bind. bind resolves the six ids in a fixed order, and the private constructor runs only
 * when all of them are present. Because of that, every public field is non-null once a binding
 * exists.
 */
package com.zenrevo.daas.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenrevo.daas.common.view.FontTextView;
import com.zenrevo.daas.guard.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentManagerSceneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAddDevice;

    @NonNull
    public final ImageView ivNotice;

    /**
     * The declared type is the library's SmartRefreshLayout, so the view under mRefreshLayout in
     * the layout must be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FontTextView tvHomeName1;

    @NonNull
    public final ViewPager viewPager;

    private FragmentManagerSceneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddDevice,
            @NonNull ImageView ivNotice, @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TabLayout tabLayout,
            @NonNull FontTextView tvHomeName1, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivAddDevice = ivAddDevice;
        this.ivNotice = ivNotice;
        this.mRefreshLayout = mRefreshLayout;
        this.tabLayout = tabLayout;
        this.tvHomeName1 = tvHomeName1;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManagerSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManagerSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, supplies layout params only. Attaching is left to the addView call
        // below, so the value returned and passed to bind is the layout root.
        View root = inflater.inflate(R.layout.fragment_manager_scene, parent, false);
        // Calling this with attachToParent true and a null parent throws NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManagerSceneBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below, which names the id of that view.
        int id;
        // The ids are checked from iv_add_device through viewPager. When several are missing, the
        // error names the earliest one in that sequence.
        missingId: {
            id = R.id.iv_add_device;
            ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivAddDevice == null) {
                break missingId;
            }

            id = R.id.ivNotice;
            ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivNotice == null) {
                break missingId;
            }

            id = R.id.mRefreshLayout;
            SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // TabLayout comes from the Material Components library. As with every lookup here, a
            // view of the wrong class under tab_layout raises ClassCastException at this
            // assignment.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvHomeName1;
            FontTextView tvHomeName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeName1 == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws after all six lookups
            // have already succeeded.
            return new FragmentManagerSceneBinding((LinearLayout) rootView, ivAddDevice, ivNotice, mRefreshLayout,
                    tabLayout, tvHomeName1, viewPager);
        }
        // id still holds the last value assigned, which is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
