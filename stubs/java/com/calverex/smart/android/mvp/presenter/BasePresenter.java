// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.mvp.presenter;

/** Base of the vendor pages' presenters. */
public abstract class BasePresenter {
    public void onDestroy() {
    }
}
