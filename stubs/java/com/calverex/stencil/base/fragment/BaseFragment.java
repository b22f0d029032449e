// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.stencil.base.fragment;

import androidx.fragment.app.Fragment;

/** Base of the vendor page fragments. */
public abstract class BaseFragment extends Fragment {
    public String getPageName() {
        return getClass().getSimpleName();
    }

    public void finishActivity() {
        if (getActivity() != null) getActivity().finish();
    }
}
