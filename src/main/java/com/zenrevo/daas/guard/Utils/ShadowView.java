/*
 * Draws a guide overlay. The whole view is filled with a dim background colour, a white rounded
 * rectangle 20 px larger than a target view on each side is painted, and a bitmap copy of the
 * target is drawn over it. Nothing is drawn until setView supplies a target, and the rectangle is
 * recomputed from the target on every draw.
 */
package com.zenrevo.daas.guard.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenrevo.daas.guard.R;

public class ShadowView extends View {
    Paint pRect = new Paint();
    private View mView;
    private RectF mRect = new RectF();

    private int[] location = new int[2];

    public ShadowView(Context context) {
        super(context);
        pRect.setColor(getResources().getColor(R.color.white));
        pRect.setAntiAlias(true);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pRect.setColor(getResources().getColor(R.color.white));
        pRect.setAntiAlias(true);
    }

    /**
     * Unlike the other two constructors, this one leaves pRect at Paint's defaults: black and not
     * antialiased.
     */
    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置高亮的View
     *
     * @param view 正在高亮的View
     */
    public void setView(View view) {
        mView = view;
    }

    /**
     * @param rect 展示的圆边矩形，可以设置每个边的位置
     */
    public void setRect(RectF rect) {
        // Whenever a target view is set, onDraw overwrites this rectangle's edges. Because onDraw
        // returns early without a target, a rectangle on its own is never drawn.
        mRect = rect;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mView != null) {
            // Uses window coordinates, so the cutout and bitmap line up with the target only when
            // this view's top-left corner sits at the window's origin. Example: a 200x80 target at
            // (100, 300) gives left 80, top 280, right 320, bottom 400.
            mView.getLocationInWindow(location);
            mRect.left = location[0] - 20;
            mRect.top = location[1] - 20;
            mRect.right = location[0] + mView.getMeasuredWidth() + 20;
            mRect.bottom = location[1] + mView.getMeasuredHeight() + 20;
        }
        if (mView == null || mRect == null) {
            return;
        }
        //设置蒙层颜色
        setBackgroundColor(getResources().getColor(R.color.b_c0_64));
        //绘制镂空处 (矩形)
        canvas.drawRoundRect(mRect, 20, 20, pRect);
        //绘制高亮View
        Bitmap bmp = convertViewToBitmap(mView);
        //在指定任意位置绘制高亮View
        if (bmp != null) {
            // Draws at the target's own top-left, inside the 20 px margin of the white rectangle.
            canvas.drawBitmap(bmp, location[0], location[1], new Paint());
        }
    }

    /**
     * Measures the view with UNSPECIFIED specs before reading its drawing cache. The cache is
     * copied into a new bitmap, so the copy is kept after the cache is disabled.
     */
    private Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        //操作获取控件宽高
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
