/*
 * Spaces the items of a GridLayoutManager grid evenly. Columns get a horizontal gap between them
 * but none at the outer edges, and every row except the last gets a vertical gap beneath it. Both
 * gaps are given in dp and converted to pixels once in the constructor. Other layout managers get
 * no offsets.
 */
package com.zenrevo.daas.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.base.BaseApplication;

public class GridDecoration extends RecyclerView.ItemDecoration {

    private int horizontalPadding;
    /**
     * Holds pixels after construction, not the dp value that was passed in.
     */
    public int verticalPadding;

    public GridDecoration(int horizontalPadding, int verticalPadding) {
        this.horizontalPadding = dp2px(horizontalPadding);
        this.verticalPadding = dp2px(verticalPadding);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int position = parent.getChildAdapterPosition(view);//item position
            // The column comes from the position alone, which matches the layout only when every
            // item fills one span.
            int column = position % spanCount; //item column
            int childCount = parent.getAdapter().getItemCount();

            // Splits each column gap between the two neighbours so every cell loses the same
            // width. With spanCount 3 and 30 px, column 0 gets left 0 and right 20, column 1 gets
            // 10 and 10, and column 2 gets 20 and 0, so each gap adds up to 30.
            outRect.left = horizontalPadding * column / spanCount;
            outRect.right = horizontalPadding - (column + 1) * horizontalPadding / spanCount;

            // Compares row indices: with 7 items in 3 columns the last row is 2, so position 6
            // gets no bottom gap while position 4 does.
            if ((childCount - 1) / spanCount != position / spanCount) { //如果不是最后一行，必须有分割线
                outRect.bottom = verticalPadding;
            } else {
                outRect.bottom = 0;
            }
        }

    }

    private int dp2px(float dpVal) {
        return (int) (dpVal * BaseApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

}
