// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.uispec.list.operate;

/** An item was tapped. */
public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
