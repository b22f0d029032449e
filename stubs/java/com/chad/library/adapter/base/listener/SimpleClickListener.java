// Stand-in for BaseRecyclerViewAdapterHelper v2 (com.chad.library, not served): the app only reads its log tag.
package com.chad.library.adapter.base.listener;

public abstract class SimpleClickListener {
    public static String TAG = "SimpleClickListener";
}
