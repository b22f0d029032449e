/*
 * Handles drag-to-reorder and swipe gestures on a RecyclerView through ItemTouchHelper. Grid
 * layouts can drag in all four directions with no swipe. Other layouts drag vertically and swipe
 * horizontally. Each accepted move goes to the ItemMoveCallback as a from/to adapter-position
 * pair. View holders that implement ItemHolderMoveCallback get start and end notices, and the
 * adapter gets an end notice if it implements that interface too. Swiping fades the row, and
 * onSwiped takes no action.
 */
package com.zenrevo.daas.guard.Utils;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Full opacity, restored in clearView after a gesture.
     */
    public static final float ALPHA_FULL = 1.0f;
    /**
     * Receives every accepted move as adapter positions. This class changes no data itself.
     */
    private final ItemMoveCallback mAdapter;

    public GridItemTouchHelperCallback(ItemMoveCallback dragHelperAdapter) {
        this.mAdapter = dragHelperAdapter;
    }

    //返回“拖拽标志+滑动标志”,组合成一个
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //判断布局管理器的类型
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            //   网格布局可向四个方向拖拽，不可滑动
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        } else {
            //拖拽方向标志
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            //滑动方向标志
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            //makeMovementFlags这是获取标志位的函数
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    //拖拽控件移动
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows of different view types never swap. For example, a type-1 row cannot be dropped
        // onto a type-2 row.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        //拿到拖拽控件自身的位置
        int fromPosition = viewHolder.getAdapterPosition();
        //拖拽到目标控件的位置
        int toPosition = target.getAdapterPosition();
        //进行移动
        mAdapter.onItemMove(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
        // dragged holder at its new position.
        return true;
    }

    /**
     * 绘制子项时的回调，左右滑动时更新透明度
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // Fade out the view as it is swiped out of the parent's bounds
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // 这句话的意思就是更新透明度
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            // Alpha falls linearly with swipe distance. On a 400-pixel-wide row, dX of 100 gives 1
            // - 100/400 = 0.75, and a full-width swipe reaches 0.
            viewHolder.itemView.setAlpha(alpha);
            // This branch skips super, so the translation must be set here or the row would not
            // follow the finger.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drag and idle states use the default drawing.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * 选中状态改变时回调
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        //ACTION_STATE_IDLE---静止
        //ACTION_STATE_SWIPE  --- 被左右滑动中
        //ACTION_STATE_DRAG---被拖动中
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // The start notice goes out only when a drag or swipe begins. instanceof is false for
            // null, so a missing holder is skipped.
            if (viewHolder instanceof ItemHolderMoveCallback) {
                ((ItemHolderMoveCallback) viewHolder).onItemHolderMoveStart();
            }
        }
        // The holder is notified before the default selection handling runs.
        super.onSelectedChanged(viewHolder, actionState);

    }

    /**
     * 当手指松开时执行的方法,放置拖动回调
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // After the default cleanup, alpha is reset here because the swipe branch of onChildDraw
        // changed it.
        super.clearView(recyclerView, viewHolder);
        //恢复透明度
        viewHolder.itemView.setAlpha(ALPHA_FULL);

        // The adapter gets an end notice only if it also implements ItemHolderMoveCallback.
        if (mAdapter != null && mAdapter instanceof ItemHolderMoveCallback) {
            ((ItemHolderMoveCallback) mAdapter).onItemHolderMoveEnd();
        }
        if (viewHolder instanceof ItemHolderMoveCallback) {
            ((ItemHolderMoveCallback) viewHolder).onItemHolderMoveEnd();
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe is reported as enabled, but getMovementFlags gives grid layouts no swipe
        // directions, so only non-grid layouts can swipe.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts a drag without any explicit startDrag call.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
