// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.uispec.list.delegate;

/** Shows one kind of list item. */
public abstract class BaseUIDelegate {
    /** Hears of the views of a holder. */
    public interface HolderViewListener<H, T> {
    }
}
