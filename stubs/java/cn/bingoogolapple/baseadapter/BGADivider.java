// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served): a drawable divider between the rows of a vertical list (the first
// startSkipCount rows get none, left and right margins from dimens) and, with a StickyDelegate, a category bar above
// the first row of each category plus one pinned at the top for the category on screen.
package cn.bingoogolapple.baseadapter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BGADivider extends RecyclerView.ItemDecoration {
    private final int drawableResId;
    private Drawable drawable;
    private int startSkipCount;
    private int marginLeftResId;
    private int marginRightResId;
    private StickyDelegate delegate;

    private BGADivider(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public static BGADivider newDrawableDivider(int drawableResId) {
        return new BGADivider(drawableResId);
    }

    public BGADivider setStartSkipCount(int startSkipCount) {
        this.startSkipCount = Math.max(0, startSkipCount);
        return this;
    }

    public BGADivider setMarginLeftResource(int dimenResId) {
        marginLeftResId = dimenResId;
        return this;
    }

    public BGADivider setMarginRightResource(int dimenResId) {
        marginRightResId = dimenResId;
        return this;
    }

    public BGADivider setDelegate(StickyDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    private Drawable drawable(RecyclerView parent) {
        if (drawable == null) drawable = ContextCompat.getDrawable(parent.getContext(), drawableResId);
        return drawable;
    }

    private int dimen(RecyclerView parent, int resId) {
        return resId == 0 ? 0 : parent.getResources().getDimensionPixelSize(resId);
    }

    private boolean isCategoryFirst(int position) {
        return delegate != null && position >= 0 && delegate.isCategoryFistItem(position);
    }

    private boolean hasDivider(int position) {
        return position > startSkipCount - 1 && position > 0 && !isCategoryFirst(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isCategoryFirst(position)) {
            outRect.set(0, delegate.getCategoryHeight(), 0, 0);
        } else if (hasDivider(position)) {
            outRect.set(0, Math.max(0, drawable(parent).getIntrinsicHeight()), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int top = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            if (isCategoryFirst(position)) {
                delegate.drawCategory(c, left, right, top - delegate.getCategoryHeight(), position);
            } else if (hasDivider(position)) {
                Drawable d = drawable(parent);
                d.setBounds(left + dimen(parent, marginLeftResId), top - d.getIntrinsicHeight(),
                        right - dimen(parent, marginRightResId), top);
                d.draw(c);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (delegate == null || parent.getChildCount() == 0) return;
        int first = delegate.getFirstVisibleItemPosition();
        if (first < 0 || first >= parent.getAdapter().getItemCount()) return;
        int categoryFirst = first;
        while (categoryFirst > 0 && !delegate.isCategoryFistItem(categoryFirst)) categoryFirst--;
        int top = parent.getPaddingTop();
        // the next category's bar pushes the pinned one up
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > first && isCategoryFirst(position)) {
                int nextBarTop = child.getTop() - delegate.getCategoryHeight();
                top = Math.min(top, nextBarTop - delegate.getCategoryHeight());
                break;
            }
        }
        delegate.drawCategory(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, categoryFirst);
    }

    /** Tells which rows start a category and their names; the bar's look is set here and in initCategoryAttr(). */
    public abstract static class StickyDelegate {
        protected int mCategoryHeight;
        protected int mCategoryBackgroundColor = Color.parseColor("#F2F2F2");
        protected int mCategoryTextColor = Color.parseColor("#666666");
        protected int mCategoryPaddingLeft;
        protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect textBounds = new Rect();

        public StickyDelegate() {
            float density = Resources.getSystem().getDisplayMetrics().density;
            mCategoryHeight = (int) (30 * density);
            mCategoryPaddingLeft = (int) (16 * density);
            mPaint.setTextSize(14 * Resources.getSystem().getDisplayMetrics().scaledDensity);
            initCategoryAttr();
        }

        protected abstract void initCategoryAttr();

        protected abstract boolean isCategoryFistItem(int position);

        protected abstract String getCategoryName(int position);

        protected abstract int getFirstVisibleItemPosition();

        public int getCategoryHeight() {
            return mCategoryHeight;
        }

        void drawCategory(Canvas c, int left, int right, int top, int position) {
            mPaint.setColor(mCategoryBackgroundColor);
            c.drawRect(left, top, right, top + mCategoryHeight, mPaint);
            String name = getCategoryName(position);
            if (name == null) return;
            mPaint.setColor(mCategoryTextColor);
            mPaint.getTextBounds(name, 0, name.length(), textBounds);
            c.drawText(name, left + mCategoryPaddingLeft, top + (mCategoryHeight + textBounds.height()) / 2f, mPaint);
        }
    }
}
