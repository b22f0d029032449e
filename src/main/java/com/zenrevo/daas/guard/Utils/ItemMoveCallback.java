/*
 * Receives a dragged row's move as from and to adapter positions.
 */
package com.zenrevo.daas.guard.Utils;

public interface ItemMoveCallback {
    void onItemMove(int fromPosition, int toPosition);
}
