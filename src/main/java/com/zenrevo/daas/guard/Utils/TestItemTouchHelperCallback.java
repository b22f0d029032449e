package com.zenrevo.daas.guard.Utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag to reorder the rows of the list's own adapter: moves go to the adapter when it
 * is an ItemMoveCallback, drag start and end to adapter and holder when they are
 * ItemHolderMoveCallbacks. Rows cannot be swiped away.
 */
public class TestItemTouchHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(adapter instanceof ItemMoveCallback) || viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        ((ItemMoveCallback) adapter).onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null
                && viewHolder.itemView.getParent() instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) viewHolder.itemView.getParent()).getAdapter();
            if (adapter instanceof ItemHolderMoveCallback) {
                ((ItemHolderMoveCallback) adapter).onItemHolderMoveStart();
            }
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof ItemHolderMoveCallback) {
            ((ItemHolderMoveCallback) viewHolder).onItemHolderMoveStart();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (recyclerView.getAdapter() instanceof ItemHolderMoveCallback) {
            ((ItemHolderMoveCallback) recyclerView.getAdapter()).onItemHolderMoveEnd();
        }
        if (viewHolder instanceof ItemHolderMoveCallback) {
            ((ItemHolderMoveCallback) viewHolder).onItemHolderMoveEnd();
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
