/*
 * Adds a fixed gap after every RecyclerView item except the last. The gap goes to the right of
 * each item in a horizontal list and below it in a vertical one. It is given in dp and turned into
 * pixels once in the constructor, so getItemOffsets only has to pick which side gets it.
 */
package com.zenrevo.daas.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.base.BaseApplication;

public class CommonDecoration extends RecyclerView.ItemDecoration {

    private int mOrientation;
    private int padding;

    /**
     * Only RecyclerView.VERTICAL or HORIZONTAL is accepted; any other value throws before a field
     * is set.
     */
    public CommonDecoration(Context context, int orientation, int padding) {
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        this.padding = dp2px(padding);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemCount = parent.getAdapter().getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);

        if (mOrientation == RecyclerView.HORIZONTAL) {
            // The last adapter position gets an all-zero rect, so no trailing gap follows the end
            // of the list.
            if (itemPosition < itemCount - 1) {
                outRect.set(0, 0, padding, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            if (itemPosition < itemCount - 1) {
                outRect.set(0, 0, 0, padding);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

    }

    /**
     * Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5, plus 0.5 is 8.0, cast to 8.
     * Density is read from the application context, not the one passed to the constructor.
     */
    private int dp2px(float dpVal) {
        return (int) (dpVal * BaseApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

}
