/*
 * Lets a view holder or adapter react when a drag or swipe on a row starts and ends.
 */
package com.zenrevo.daas.guard.Utils;

public interface ItemHolderMoveCallback {
    void onItemHolderMoveStart();

    void onItemHolderMoveEnd();
}
